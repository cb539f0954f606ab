/*
 * Binds the single title bar field of ShellRuleDescriptionActivity from the root view and clears
 * it again on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class ShellRuleDescriptionActivity_ViewBinding<T extends ShellRuleDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShellRuleDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with another view type there, makes
    // binding throw.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
