/*
 * Binds the title bar of ShellRuleDescriptionActivity from a root view and clears it again on
 * unbind.
 */
package com.app.android.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.integral.R;
import com.app.cmandroid.widget.BaseTitleBar;

public class ShellRuleDescriptionActivity_ViewBinding<T extends ShellRuleDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShellRuleDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // changes surface at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
