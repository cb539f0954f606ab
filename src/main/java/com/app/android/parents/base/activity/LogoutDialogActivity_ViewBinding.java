/*
 * Butter Knife binding that wires the btn_p button to onLogout through a debounced click listener,
 * and removes it again in unbind.
 */
package com.app.android.parents.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.android.parents.R;

public class LogoutDialogActivity_ViewBinding<T extends LogoutDialogActivity> implements Unbinder {
  protected T target;

  private View logoutView;

  @UiThread
  public LogoutDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_p.
    view = Utils.findRequiredView(source, R.id.btn_p, "method 'onLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind fails at once. Clearing the listener and the references stops the binding
    // from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    logoutView.setOnClickListener(null);
    logoutView = null;


    this.target = null;
  }
}
