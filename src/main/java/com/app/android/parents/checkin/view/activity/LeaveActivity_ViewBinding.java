/*
 * Binds eight views from LeaveActivity's layout by id into its package-private fields, and clears
 * them again on unbind. Lookups go through Butter Knife's Utils.findRequiredViewAsType, which
 * throws if a view is missing or of another type. unbind nulls every field and then the target.
 */
package com.app.android.parents.checkin.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.widget.BaseTitleBar;
import com.squareup.timessquare.CalendarRangeView;

public class LeaveActivity_ViewBinding<T extends LeaveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error thrown when this view is absent or has the wrong
    // type.
    target.leave_bar = Utils.findRequiredViewAsType(source, R.id.leave_titlebar, "field 'leave_bar'", BaseTitleBar.class);
    target.leave_send = Utils.findRequiredViewAsType(source, R.id.leave_bt_send, "field 'leave_send'", Button.class);
    target.pickerView = Utils.findRequiredViewAsType(source, R.id.leave_calendar, "field 'pickerView'", CalendarRangeView.class);
    target.start_tv = Utils.findRequiredViewAsType(source, R.id.starta_tv, "field 'start_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
    target.seak = Utils.findRequiredViewAsType(source, R.id.leave_seak, "field 'seak'", RadioButton.class);
    target.thing = Utils.findRequiredViewAsType(source, R.id.leave_thing, "field 'thing'", RadioButton.class);
    target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, this check makes a second unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leave_bar = null;
    target.leave_send = null;
    target.pickerView = null;
    target.start_tv = null;
    target.end_tv = null;
    target.seak = null;
    target.thing = null;
    target.weekLayout = null;

    this.target = null;
  }
}
