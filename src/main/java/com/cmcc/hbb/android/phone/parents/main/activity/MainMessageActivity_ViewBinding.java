/*
 * Copies five views of the message screen from the inflated layout into the activity: the title
 * bar, the IM exception tip row with its text and reconnect label, and the list. `unbind` sets
 * each of them back to null. Each lookup is a required one, so a layout without any one of these
 * ids fails at bind time, not later at first use. Unbinding twice throws `IllegalStateException`.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MainMessageActivity_ViewBinding<T extends MainMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // The tip container and its two text views are bound separately, so the activity can show or
    // hide the row and change its text on their own.
    target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
    target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'", TextView.class);
    target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llIMExceptionTips = null;
    target.tvIMExceptionTips = null;
    target.tvIMReconnect = null;
    target.recyclerView = null;
  }
}
