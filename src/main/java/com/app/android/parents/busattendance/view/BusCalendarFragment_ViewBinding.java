/*
 * Connects a BusCalendarFragment to its layout. The constructor looks up the required
 * calendar_view and stores it in the fragment's calendarView field, and unbind clears that field
 * and the target.
 */
package com.app.android.parents.busattendance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.squareup.timessquare.CalendarPickerView;

public class BusCalendarFragment_ViewBinding<T extends BusCalendarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BusCalendarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarView = null;

    this.target = null;
  }
}
