/*
 * Links the videoView and ivSoundControl fields of a VideoPlayerActivity to views found by id in
 * the source view, and clears them on unbind. The constructor must run on the UI thread, and
 * unbind clears both fields and then forgets the target.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.dalretra.easyplayer.widget.media.TMVideoView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view has this id or it is the wrong type, naming the field in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TMVideoView.class);
    target.ivSoundControl = Utils.findRequiredViewAsType(source, R.id.ivSoundControl, "field 'ivSoundControl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.ivSoundControl = null;

    this.target = null;
  }
}
