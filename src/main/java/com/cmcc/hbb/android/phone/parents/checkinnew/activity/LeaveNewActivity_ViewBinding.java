/*
 * Connects LeaveNewActivity's title bar, calendar, week header, leave type radio controls, send
 * button and status text to their layout views, and detaches them again in unbind. The constructor
 * runs all lookups against the given root view at once. The target is kept only until unbind,
 * which can succeed once.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.WeekTitleView;

public class LeaveNewActivity_ViewBinding<T extends LeaveNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view does not match the requested class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.weekTitleView = Utils.findRequiredViewAsType(source, R.id.weekTitleView, "field 'weekTitleView'", WeekTitleView.class);
    // The radio group and both of its buttons are bound separately, so the activity can read the
    // group or either button directly.
    target.rgLeave = Utils.findRequiredViewAsType(source, R.id.rgLeave, "field 'rgLeave'", RadioGroup.class);
    target.rbSeak = Utils.findRequiredViewAsType(source, R.id.rbSeak, "field 'rbSeak'", RadioButton.class);
    target.rbThing = Utils.findRequiredViewAsType(source, R.id.rbThing, "field 'rbThing'", RadioButton.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvLeaveStatus = Utils.findRequiredViewAsType(source, R.id.tvLeaveStatus, "field 'tvLeaveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, so the activity keeps no view
    // references after unbinding.
    target.titleBar = null;
    target.calendarView = null;
    target.weekTitleView = null;
    target.rgLeave = null;
    target.rbSeak = null;
    target.rbThing = null;
    target.tvSend = null;
    target.tvLeaveStatus = null;

    this.target = null;
  }
}
