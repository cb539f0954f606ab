/*
 * Adds the message-text view of a received text row to the shared receive-row bindings, and clears
 * it on unbind.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class HuanxinChatAdapter$ReceiveTextViewHolder_ViewBinding<T extends HuanxinChatAdapter.ReceiveTextViewHolder> extends HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$ReceiveTextViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // This copy is taken before super.unbind sets the field to null, so tvContent can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.tvContent = null;
  }
}
