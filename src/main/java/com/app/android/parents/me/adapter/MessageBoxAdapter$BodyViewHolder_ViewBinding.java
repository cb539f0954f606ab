/*
 * Connects MessageBoxAdapter.BodyViewHolder to the six views of a message row: avatar, creator
 * name, creation time, class name, content and reply text. The constructor finds each by id and
 * expected class, failing with the field's name in the message when one is absent. unbind nulls
 * all six fields and then the target.
 */
package com.app.android.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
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
    // A null target marks bindings that were already cleared, which is why the target is nulled
    // last below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvCreatorDisplayName = null;
    target.tvCreatedAt = null;
    target.tvClassName = null;
    target.tvContent = null;
    target.tvReply = null;

    this.target = null;
  }
}
