/*
 * Puts the views that every received-message row shares into its holder. The constructor finds
 * each id in the inflated row and stores the view on the target. unbind clears those fields and
 * drops the target. Text, voice and image subclasses call both methods and then handle their own
 * extra views.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding<T extends HuanxinChatAdapter.BaseReceiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HuanxinChatAdapter$BaseReceiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent, so every receive layout needs all
    // four of these views.
    target.vSpace = Utils.findRequiredView(source, R.id.vSpace, "field 'vSpace'");
    target.tvLocalTime = Utils.findRequiredViewAsType(source, R.id.tvLocalTime, "field 'tvLocalTime'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vSpace = null;
    target.tvLocalTime = null;
    target.simpleDraweeView = null;
    target.tvName = null;

    this.target = null;
  }
}
