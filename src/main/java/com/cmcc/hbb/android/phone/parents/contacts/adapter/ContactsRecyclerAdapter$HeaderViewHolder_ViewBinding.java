/*
 * Binds the five views of the contacts header holder: title, pie chart, legend grid, avatar and
 * name. unbind nulls them again. The header uses the contacts_image id as a SimpleDraweeView,
 * while the content row binding uses it as a CircleImageView, so each binding must match its own
 * layout.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.NoScrollGridView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Any of these ids missing from the header layout, or bound to a different view class, makes
    // construction throw.
    target.contacts_title = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contacts_title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.headerGrid = Utils.findRequiredViewAsType(source, R.id.header_grid, "field 'headerGrid'", NoScrollGridView.class);
    target.contacts_image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'contacts_image'", SimpleDraweeView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
