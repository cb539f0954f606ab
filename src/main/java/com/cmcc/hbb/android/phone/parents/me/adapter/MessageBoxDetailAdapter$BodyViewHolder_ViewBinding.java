/*
 * Binds the view holder's five row views to its fields and clears them again. The constructor
 * looks up each view by its resource id inside the inflated row and stores it on the target
 * holder. unbind() nulls those same fields and drops the target reference, so it can run only once
 * for each binding.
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

public class MessageBoxDetailAdapter$BodyViewHolder_ViewBinding<T extends MessageBoxDetailAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageBoxDetailAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or the
    // view is of a different type, so a layout change that removes a view shows up when the row is
    // created.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.simpleDraweeView = null;
    target.tvCreatorDisplayName = null;
    target.tvCreatedAt = null;
    target.tvClassName = null;
    target.tvContent = null;

    // Clearing the reference last is what makes any later unbind() call hit the check above.
    this.target = null;
  }
}
