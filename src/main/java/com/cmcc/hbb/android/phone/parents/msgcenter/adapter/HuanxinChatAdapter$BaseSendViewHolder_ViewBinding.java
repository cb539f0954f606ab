/*
 * Puts the views that every sent-message row shares into its holder: the time label, spacer,
 * send-progress bar, failure icon and avatar. The constructor looks each one up in the row and
 * assigns it. unbind nulls the same fields and then drops the target. Subclasses for sent text,
 * voice and image rows chain to both methods.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$BaseSendViewHolder_ViewBinding<T extends HuanxinChatAdapter.BaseSendViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuanxinChatAdapter$BaseSendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so every send layout must contain all five views,
    // including progressBar and ivErrorTip.
    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
    target.tvLocalTime = Utils.findRequiredViewAsType(source, R.id.tvLocalTime, "field 'tvLocalTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivErrorTip = Utils.findRequiredViewAsType(source, R.id.ivErrorTip, "field 'ivErrorTip'", ImageView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSpace = null;
    target.tvLocalTime = null;
    target.progressBar = null;
    target.ivErrorTip = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
