/*
 * Binds VideoActivityNew's content frame, Vitamio VideoView and sound-control image to their
 * layout ids, and clears them on unbind. Because unbind also nulls the target, a second call
 * throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

import io.vov.vitamio.widget.VideoView;

public class VideoActivityNew_ViewBinding<T extends VideoActivityNew> implements Unbinder {
  protected T target;

  @UiThread
  public VideoActivityNew_ViewBinding(T target, View source) {
    this.target = target;

    // All three views are required; a missing id or a mismatched type makes the lookup throw, with
    // the field name in its message.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ivSoundControl = Utils.findRequiredViewAsType(source, R.id.ivSoundControl, "field 'ivSoundControl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;
    target.videoView = null;
    target.ivSoundControl = null;

    this.target = null;
  }
}
