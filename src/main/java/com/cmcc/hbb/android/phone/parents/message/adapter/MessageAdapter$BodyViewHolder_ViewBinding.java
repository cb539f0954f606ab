/*
 * Looks up the avatar, name and phone views of a message list row by id and stores them in a
 * BodyViewHolder. Unbind drops those view references and the holder itself.
 */
package com.cmcc.hbb.android.phone.parents.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageAdapter$BodyViewHolder_ViewBinding<T extends MessageAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a wrong view class throws, and the message names
    // the field.
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_headImg = null;
    target.tv_name = null;
    target.iv_phone = null;

    // Clearing target makes any later unbind call fail with IllegalStateException.
    this.target = null;
  }
}
