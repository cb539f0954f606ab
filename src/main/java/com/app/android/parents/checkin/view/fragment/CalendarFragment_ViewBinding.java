/*
 * Looks up each annotated view of CalendarFragment by id in the inflated layout and assigns it to
 * the matching field; unbind clears those fields again. findRequiredViewAsType throws if a view is
 * missing or has a different type, naming the field in its message.
 */
package com.app.android.parents.checkin.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.timessquare.CalendarPickerView;

public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public CalendarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarPickerView.class);
    target.sildingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sildingLayout'", SlidingUpPanelLayout.class);
    target.checkinRecycler = Utils.findRequiredViewAsType(source, R.id.checkin_recyler, "field 'checkinRecycler'", RecyclerView.class);
    target.tv_shouldArrive = Utils.findRequiredViewAsType(source, R.id.tv_shouldArrive, "field 'tv_shouldArrive'", TextView.class);
    target.tv_hasArrive = Utils.findRequiredViewAsType(source, R.id.tv_hasArrive, "field 'tv_hasArrive'", TextView.class);
    target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.ll_listContainer = Utils.findRequiredViewAsType(source, R.id.ll_listContainer, "field 'll_listContainer'", LinearLayout.class);
    target.tv_leaveMore = Utils.findRequiredViewAsType(source, R.id.tv_leaveMore, "field 'tv_leaveMore'", TextView.class);
    target.iv_push = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'iv_push'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarView = null;
    target.sildingLayout = null;
    target.checkinRecycler = null;
    target.tv_shouldArrive = null;
    target.tv_hasArrive = null;
    target.tv_leave = null;
    target.ll_listContainer = null;
    target.tv_leaveMore = null;
    target.iv_push = null;

    // Dropping the reference stops this binding from holding on to the fragment after unbind.
    this.target = null;
  }
}
