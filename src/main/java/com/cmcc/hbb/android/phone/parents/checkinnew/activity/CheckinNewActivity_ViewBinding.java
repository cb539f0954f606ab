/*
 * Connects CheckinNewActivity's view fields to the views in its inflated layout and later clears
 * them again, using ButterKnife's Unbinder contract. The constructor does every lookup at once
 * against the given root view, and unbind reverses it. The instance keeps the target only between
 * those two calls, so unbind works once per binding.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class CheckinNewActivity_ViewBinding<T extends CheckinNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckinNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the quoted field in its message, if the id is
    // absent from source or the view is not of the given class. Every field here must therefore
    // exist in the layout before the activity can open.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
    target.tvHasArrive = Utils.findRequiredViewAsType(source, R.id.tvHasArrive, "field 'tvHasArrive'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tvLeave, "field 'tvLeave'", TextView.class);
    target.tvQueqin = Utils.findRequiredViewAsType(source, R.id.tvQueqin, "field 'tvQueqin'", TextView.class);
    target.momentNewNum = Utils.findRequiredViewAsType(source, R.id.moment_new_num, "field 'momentNewNum'", SquartTextView.class);
    target.llQiandao = Utils.findRequiredViewAsType(source, R.id.llQiandao, "field 'llQiandao'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing act on the same reference.
    T target = this.target;
    // A second unbind call is rejected instead of silently passing, because target is nulled at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding views after unbinding, so code that
    // reads them afterwards sees null.
    target.titleBar = null;
    target.calendarView = null;
    target.weekTitleView = null;
    target.tvHasArrive = null;
    target.tvLeave = null;
    target.tvQueqin = null;
    target.momentNewNum = null;
    target.llQiandao = null;
    target.llTip = null;
    target.ivDelete = null;

    this.target = null;
  }
}
