/*
 * Binds the five view fields of an attendance row holder and later clears them. The constructor
 * looks up each view by id inside the row's root view through ButterKnife's Utils, which fails
 * when a view is missing or has another type. unbind nulls the same fields and drops the holder
 * reference, so it can run only once for each binding.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AttendanceRecordAdapter$BodyViewHolder_ViewBinding<T extends AttendanceRecordAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AttendanceRecordAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its id cannot be found.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvOperatedAt = null;
    target.tvMsg = null;

    this.target = null;
  }
}
