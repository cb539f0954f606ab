/*
 * ButterKnife-style binding that, on construction, finds btn_p and routes its clicks to
 * target.onLogout through a DebouncingOnClickListener. unbind removes the listener and clears both
 * references; calling unbind a second time throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class LogoutDialogActivity_ViewBinding<T extends LogoutDialogActivity> implements Unbinder {
  protected T target;

  private View view2131296327;

  @UiThread
  public LogoutDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if btn_p is missing from the layout; the text names the bound method in the error.
    view = Utils.findRequiredView(source, R.id.btn_p, "method 'onLogout'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogout(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
