/*
 * Binds the five header views (title, pie chart, legend grid, avatar and name) to a
 * ContactsRecyclerAdapter.HeaderViewHolder by resource id. unbind nulls every bound field and then
 * the target, so the views are no longer held through the holder.
 */
package com.app.android.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.NoScrollGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the given type, so a layout missing
    // any of these ids fails here rather than later at bind time.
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
    // Guards against a repeated unbind, since target is set to null only after all fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
