/*
 * Finds the video tile's status icon, status text, cover image, location text and container in a
 * row view and assigns them to the holder, then nulls all five on unbind. A second unbind throws
 * because the first one clears the target.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoControlAdapter$VideoHolder_ViewBinding<T extends VideoControlAdapter.VideoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VideoControlAdapter$VideoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if list_item_videocontrol lacks the id or holds a
    // different view type.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatus = null;
    target.tvStatus = null;
    target.sdvImage = null;
    target.tvLocation = null;
    target.rlContainer = null;

    // Dropping the reference makes a later unbind fail fast instead of nulling the fields again.
    this.target = null;
  }
}
