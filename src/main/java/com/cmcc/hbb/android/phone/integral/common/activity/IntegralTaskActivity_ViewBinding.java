/*
 * Connects IntegralTaskActivity's view fields to the views found by id under a given root, and
 * clears them again. The constructor fills all six fields, and findRequiredViewAsType fails if an
 * id is missing or the view has another type. unbind nulls the same fields and the target, so only
 * the first call works and a second call throws IllegalStateException. The ids come from the
 * integral module's R class.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class IntegralTaskActivity_ViewBinding<T extends IntegralTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
    target.llShell = Utils.findRequiredViewAsType(source, R.id.llShell, "field 'llShell'", LinearLayout.class);
    target.tvRewardsTeacher = Utils.findRequiredViewAsType(source, R.id.tvRewardsTeacher, "field 'tvRewardsTeacher'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    target.simpleDraweeView = null;
    target.tvTotalIntegral = null;
    target.llShell = null;
    target.tvRewardsTeacher = null;
    target.recyclerView = null;

    this.target = null;
  }
}
