/*
 * Looks up the label, finish time and score views of ShellDetailAdapter.ViewHolder in the item
 * view and stores them in the holder. unbind clears the three fields and the target.
 */
package com.app.android.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.integral.R;
import com.app.cmandroid.widget.ColorTextView;

public class ShellDetailAdapter$ViewHolder_ViewBinding<T extends ShellDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShellDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvFinish_time = Utils.findRequiredViewAsType(source, R.id.tvFinish_time, "field 'tvFinish_time'", TextView.class);
    // The view with id tvTotalIntegral is stored in the colorTextView field, which bandData uses
    // for the signed score.
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'colorTextView'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All three view fields are nulled so the holder drops its item views.
    target.tvLable = null;
    target.tvFinish_time = null;
    target.colorTextView = null;

    // With target cleared, a second unbind fails the null check.
    this.target = null;
  }
}
