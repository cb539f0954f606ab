/*
 * Connects the six views of a check-in record row to the matching fields of a
 * CheckinRecordAdapter.BodyAdapter holder, and later releases them. The constructor looks up each
 * view by id in the row and stores it on the holder. unbind clears those fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CheckinRecordAdapter$BodyAdapter_ViewBinding<T extends CheckinRecordAdapter.BodyAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public CheckinRecordAdapter$BodyAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has another type.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvCheckinMsg = Utils.findRequiredViewAsType(source, R.id.tvCheckinMsg, "field 'tvCheckinMsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTips = null;
    target.view = null;
    target.tvTime = null;
    target.sdvImage = null;
    target.tvLabel = null;
    target.tvCheckinMsg = null;

    this.target = null;
  }
}
