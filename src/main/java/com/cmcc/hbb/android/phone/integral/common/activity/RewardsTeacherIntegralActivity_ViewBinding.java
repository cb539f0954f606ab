/*
 * Connects RewardsTeacherIntegralActivity's five view fields to views found by id under a given
 * root, using the integral module's R ids. findRequiredViewAsType fails if an id is missing or the
 * view has another type. unbind nulls the fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class RewardsTeacherIntegralActivity_ViewBinding<T extends RewardsTeacherIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RewardsTeacherIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.etIntegral, "field 'etIntegral'", EditText.class);
    target.tvRewardsTeacher = Utils.findRequiredViewAsType(source, R.id.tvRewardsTeacher, "field 'tvRewardsTeacher'", TextView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this so the fields are cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTeacherName = null;
    target.etIntegral = null;
    target.tvRewardsTeacher = null;
    target.tvTotalIntegral = null;

    this.target = null;
  }
}
