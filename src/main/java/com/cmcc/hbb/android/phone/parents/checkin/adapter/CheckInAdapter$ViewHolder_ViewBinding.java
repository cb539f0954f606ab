/*
 * Fills the six view fields of a CheckInAdapter.ViewHolder from its item view, and nulls them
 * again in unbind. Typed lookups fail with an exception naming the field if a view is missing or
 * has the wrong type. The binding keeps the holder as its target until unbind clears it, so unbind
 * works once only.
 */
package com.cmcc.hbb.android.phone.parents.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class CheckInAdapter$ViewHolder_ViewBinding<T extends CheckInAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CheckInAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_attendance_day = Utils.findRequiredViewAsType(source, R.id.tv_attendance_day, "field 'tv_attendance_day'", TextView.class);
    target.tv_attendance_type = Utils.findRequiredViewAsType(source, R.id.tv_attendance_type, "field 'tv_attendance_type'", TextView.class);
    // The two connector lines are bound as plain View, so only their presence is checked, not
    // their type.
    target.startLine = Utils.findRequiredView(source, R.id.start_line, "field 'startLine'");
    target.endLine = Utils.findRequiredView(source, R.id.end_line, "field 'endLine'");
    target.iv_attendance_type = Utils.findRequiredViewAsType(source, R.id.iv_attendance_type, "field 'iv_attendance_type'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is already null after a first unbind, so a second call throws.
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
