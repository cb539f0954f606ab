/*
 * Binds the activity's annotated view fields to its layout for ButterKnife. The constructor looks
 * up each required view by id in the source view, casts it to the field type and stores it on the
 * target; unbind nulls the same fields and then the target.
 */
package com.app.android.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.widget.BaseTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class LeaveNewActivity_ViewBinding<T extends LeaveNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or has
    // the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
    target.rgLeave = Utils.findRequiredViewAsType(source, R.id.rgLeave, "field 'rgLeave'", RadioGroup.class);
    target.rbSeak = Utils.findRequiredViewAsType(source, R.id.rbSeak, "field 'rbSeak'", RadioButton.class);
    target.rbThing = Utils.findRequiredViewAsType(source, R.id.rbThing, "field 'rbThing'", RadioButton.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", Button.class);
    target.tvLeaveStatus = Utils.findRequiredViewAsType(source, R.id.tvLeaveStatus, "field 'tvLeaveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.calendarView = null;
    target.weekTitleView = null;
    target.rgLeave = null;
    target.rbSeak = null;
    target.rbThing = null;
    target.btSend = null;
    target.tvLeaveStatus = null;

    // Clearing target last is what makes any later unbind call fail.
    this.target = null;
  }
}
