/*
 * Binds JunitActivity's two view fields from a source view and clears them again on unbind. The
 * constructor must run on the UI thread, and unbind works once only.
 */
package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hx.hbb.phone.widget.ColorTitleBar;

public class JunitActivity_ViewBinding<T extends JunitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JunitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTip = null;

    this.target = null;
  }
}
