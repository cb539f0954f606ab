/*
 * Connects a ClassTopAdapter.ViewHolder to its item view. The constructor finds the class-name and
 * school-name TextViews by id and stores them in the holder, and unbind nulls them and the target.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class ClassTopAdapter$ViewHolder_ViewBinding<T extends ClassTopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvSchoolName = null;

    this.target = null;
  }
}
