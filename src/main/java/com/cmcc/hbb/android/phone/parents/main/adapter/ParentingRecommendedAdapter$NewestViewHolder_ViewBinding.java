/*
 * Connects the view fields of a ParentingRecommendedAdapter.NewestViewHolder to the child views of
 * its item layout, and releases them again. The constructor looks up each view by its resource id
 * inside source and assigns it to the matching holder field. unbind() nulls those fields and then
 * drops the holder reference, so each binding can be cleared once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ParentingRecommendedAdapter$NewestViewHolder_ViewBinding<T extends ParentingRecommendedAdapter.NewestViewHolder> implements Unbinder {
  /**
   * Holds the holder being bound; null once unbind() has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ParentingRecommendedAdapter$NewestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCenterMsg = Utils.findRequiredViewAsType(source, R.id.tvCenterMsg, "field 'tvCenterMsg'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.sdvExpert_avatar = Utils.findRequiredViewAsType(source, R.id.sdvExpert_avatar, "field 'sdvExpert_avatar'", SimpleDraweeView.class);
    target.tvExertDesc = Utils.findRequiredViewAsType(source, R.id.tvExertDesc, "field 'tvExertDesc'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tvExpertName, "field 'tvExpertName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvExertContentMsg = Utils.findRequiredViewAsType(source, R.id.tvExertContentMsg, "field 'tvExertContentMsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check with a null target and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the holder stop referencing the inflated views.
    target.tvTitle = null;
    target.tvCenterMsg = null;
    target.tvTag = null;
    target.tvComment = null;
    target.tvLike = null;
    target.sdvExpert_avatar = null;
    target.tvExertDesc = null;
    target.tvExpertName = null;
    target.tvClassName = null;
    target.tvExertContentMsg = null;

    // Dropped last so the null check above catches any later call.
    this.target = null;
  }
}
