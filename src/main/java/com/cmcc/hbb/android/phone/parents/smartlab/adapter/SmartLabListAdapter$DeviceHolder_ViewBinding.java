/*
 * Looks up a device row's image, name and status views and stores them in the holder's fields,
 * then nulls them again on unbind. Unbinding twice throws, since the first call clears the target
 * reference.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SmartLabListAdapter$DeviceHolder_ViewBinding<T extends SmartLabListAdapter.DeviceHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SmartLabListAdapter$DeviceHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with the field name, so both row layouts that the
    // adapter inflates need all three ids.
    target.deviceImage = Utils.findRequiredViewAsType(source, R.id.device_image, "field 'deviceImage'", SimpleDraweeView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status, "field 'deviceStatus'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deviceImage = null;
    target.deviceName = null;
    target.deviceStatus = null;

    this.target = null;
  }
}
