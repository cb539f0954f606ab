/*
 * Wires the six view fields of a check-in row holder to views looked up by resource id in the row,
 * and clears them again on unbind. Each lookup is required, so a layout missing any id fails when
 * the binding is constructed. The stored target is nulled at the end of unbind, so unbinding works
 * only once per binding.
 */
package com.app.android.parents.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;

public class CheckInAdapter$ViewHolder_ViewBinding<T extends CheckInAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CheckInAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_attendance_day = Utils.findRequiredViewAsType(source, R.id.tv_attendance_day, "field 'tv_attendance_day'", TextView.class);
    target.tv_attendance_type = Utils.findRequiredViewAsType(source, R.id.tv_attendance_type, "field 'tv_attendance_type'", TextView.class);
    target.startLine = Utils.findRequiredView(source, R.id.start_line, "field 'startLine'");
    target.endLine = Utils.findRequiredView(source, R.id.end_line, "field 'endLine'");
    target.iv_attendance_type = Utils.findRequiredViewAsType(source, R.id.iv_attendance_type, "field 'iv_attendance_type'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_attendance_day = null;
    target.tv_attendance_type = null;
    target.startLine = null;
    target.endLine = null;
    target.iv_attendance_type = null;
    target.imageRight = null;

    this.target = null;
  }
}
