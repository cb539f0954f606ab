/*
 * Adds the image view of a received image row to the shared receive-row bindings, and clears it
 * again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$ReceiveImgViewHolder_ViewBinding<T extends HuanxinChatAdapter.ReceiveImgViewHolder> extends HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T> {
  @UiThread
  public HuanxinChatAdapter$ReceiveImgViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // The parent nulls this.target, so target is read before calling it. A repeat call throws in
    // the parent before sdvImg is touched.
    T target = this.target;
    super.unbind();

    target.sdvImg = null;
  }
}
