/*
 * Looks up the three row views of a detail list item by id and assigns them to the holder's
 * fields, then sets those fields to null again on unbind so the holder no longer references them.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTextView;

public class ShellDetailAdapter$ViewHolder_ViewBinding<T extends ShellDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShellDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvFinish_time = Utils.findRequiredViewAsType(source, R.id.tvFinish_time, "field 'tvFinish_time'", TextView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'colorTextView'", ColorTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLable = null;
    target.tvFinish_time = null;
    target.colorTextView = null;

    this.target = null;
  }
}
