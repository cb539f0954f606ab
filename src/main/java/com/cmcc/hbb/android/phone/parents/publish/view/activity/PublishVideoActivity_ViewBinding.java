/*
 * Binds five required views from the video publish screen's layout into PublishVideoActivity
 * fields when constructed, and clears them on unbind. It shares the titleBar, et_publish,
 * llSyncToClass and sbSync_to_class ids with the image publish screen but adds a video view, and
 * unbind may be called only once.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class PublishVideoActivity_ViewBinding<T extends PublishVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // The same et_publish id is bound here as a PasteEditText, so the layout must declare that
    // type.
    target.etPublish = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'etPublish'", PasteEditText.class);
    target.llSyncToClass = Utils.findRequiredViewAsType(source, R.id.llSyncToClass, "field 'llSyncToClass'", LinearLayout.class);
    target.sbSync_to_class = Utils.findRequiredViewAsType(source, R.id.sbSync_to_class, "field 'sbSync_to_class'", SwitchButton.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPublish = null;
    target.llSyncToClass = null;
    target.sbSync_to_class = null;
    target.videoView = null;

    // Releases the activity so the binding does not keep it alive.
    this.target = null;
  }
}
