/*
 * Binds the six view fields of a BusAttendanceActivity from a root view when constructed, and
 * clears them again in unbind. The constructor looks up each view by resource id through
 * Utils.findRequiredViewAsType, which fails with an exception naming the field if a view is
 * missing or has the wrong type. After construction, unbind may run only once: it nulls the same
 * fields and drops the target reference, so any later call throws.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BusAttendanceActivity_ViewBinding<T extends BusAttendanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusAttendanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'panelLayout'", SlidingUpPanelLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.todayTime = Utils.findRequiredViewAsType(source, R.id.today_time, "field 'todayTime'", TextView.class);
    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today, "field 'backToday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.panelLayout = null;
    target.recyclerView = null;
    target.calendarView = null;
    target.todayTime = null;
    target.backToday = null;

    // Dropping the reference here is what lets the check above catch a second unbind.
    this.target = null;
  }
}
