/*
 * Binds ClassActivity's recyclerView and titleBar fields by id from the given view;
 * findRequiredViewAsType throws if a view is absent or of another type. unbind nulls both fields
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ClassActivity_ViewBinding<T extends ClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.titleBar = null;

    this.target = null;
  }
}
