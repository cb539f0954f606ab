/*
 * Connects a HeaderViewHolder to the views of the list header. The constructor looks up the title,
 * pie chart, score grid, student avatar and student name inside the header view and stores them in
 * the holder's fields. unbind clears the same fields and then the target, after which the binding
 * is spent and a further unbind throws.
 */
package com.app.android.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsSectionAdapter$HeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or the view is not of the named class;
    // the quoted field name is what that error reports.
    target.contacts_title = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contacts_title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.headerGrid = Utils.findRequiredViewAsType(source, R.id.header_grid, "field 'headerGrid'", MyGridView.class);
    target.contacts_image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'contacts_image'", SimpleDraweeView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
