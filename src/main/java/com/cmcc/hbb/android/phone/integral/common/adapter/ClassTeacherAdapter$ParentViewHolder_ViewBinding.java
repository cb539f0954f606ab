/*
 * Fills the class-name and class-count text fields of a ClassTeacherAdapter.ParentViewHolder from
 * views found by id under the given root, and nulls them in unbind. Both lookups require the view
 * to be present with the TextView type.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class ClassTeacherAdapter$ParentViewHolder_ViewBinding<T extends ClassTeacherAdapter.ParentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTeacherAdapter$ParentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tvClassNum, "field 'tvClassNum'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvClassNum = null;

    this.target = null;
  }
}
