/*
 * Wires MessageBoxAdapter.BodyViewHolder's six view fields, covering the avatar image and the
 * creator, time, class, content and reply-count texts, to views found by id under an item's root
 * view, and nulls them on unbind. Each lookup is required and typed, so a missing id or a view of
 * the wrong class fails in the constructor, before any row is bound.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MessageBoxAdapter$BodyViewHolder_ViewBinding<T extends MessageBoxAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageBoxAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target after the first call makes any later unbind throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.tvCreatorDisplayName = null;
    target.tvCreatedAt = null;
    target.tvClassName = null;
    target.tvContent = null;
    target.tvReply = null;
  }
}
