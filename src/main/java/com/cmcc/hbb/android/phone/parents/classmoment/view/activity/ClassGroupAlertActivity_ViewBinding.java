/*
 * Binds ClassGroupAlertActivity's title bar and RecyclerView fields to views found in the given
 * source, and clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class ClassGroupAlertActivity_ViewBinding<T extends ClassGroupAlertActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupAlertActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type fails here rather than
    // later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.alertRecyler = Utils.findRequiredViewAsType(source, R.id.rv_alert, "field 'alertRecyler'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.alertRecyler = null;

    this.target = null;
  }
}
