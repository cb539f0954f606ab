/*
 * Adds the duration label, audio bubble and speaker icon of a sent voice row to the shared
 * send-row bindings. unbind nulls them after the parent clears the shared views.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HuanxinChatAdapter$SendVoiceViewHolder_ViewBinding<T extends HuanxinChatAdapter.SendVoiceViewHolder> extends HuanxinChatAdapter$BaseSendViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$SendVoiceViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // All three ids are required; the lookup throws if the send-voice layout lacks one.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rlAudio, "field 'rlAudio'", RelativeLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind, because the parent sets this.target to null.
    T target = this.target;
    super.unbind();

    target.tvDuration = null;
    target.rlAudio = null;
    target.ivAudio = null;
  }
}
