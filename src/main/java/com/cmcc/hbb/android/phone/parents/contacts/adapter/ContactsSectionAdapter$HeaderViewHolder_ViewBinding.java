/*
 * Links the list's header holder to its layout. The constructor finds five views in the row (the
 * title, the pie chart, the legend grid, the avatar and the name) and writes them into the
 * holder's fields. unbind reverses this by setting the same fields to null and forgetting the
 * holder. It may run only once.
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
import com.telvavex.hbb.android.common.widget.MyGridView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsSectionAdapter$HeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, and the error message
    // names the field.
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
    // target is set to null at the end of the first call, so a repeated unbind fails here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
