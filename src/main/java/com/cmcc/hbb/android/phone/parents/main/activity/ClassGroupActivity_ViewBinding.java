/*
 * Binds ClassGroupActivity's titleBar and flContainer fields by id from the given view;
 * findRequiredViewAsType throws if a view is absent or of another type. unbind nulls both fields
 * and drops the target, so calling it twice throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ClassGroupActivity_ViewBinding<T extends ClassGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the fields were cleared then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.flContainer = null;

    this.target = null;
  }
}
