/*
 * Binds the notification item's confirm-receipt TextView into its view holder, on top of the views
 * the class-group base binding sets up, and nulls it again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HomeListAdapter$NotificationViewHolder_ViewBinding<T extends HomeListAdapter.NotificationViewHolder> extends BaseHomeAdapter$ClassGroupViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // If the layout lacks this id or the view is not a TextView, the lookup throws an error naming
    // this field.
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvConfirmReceipt = null;
  }
}
