/*
 * Binds a NewestViewHolder's eight view fields to the views with matching ids in its item layout,
 * and clears them again. Seven fields are TextViews and one, the expert avatar, is a
 * SimpleDraweeView. The constructor fills every field by id lookup and cast. unbind reverses that
 * and forgets the holder, so the pair runs once per binding and only on the UI thread.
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

public class CommendAdapter$NewestViewHolder_ViewBinding<T extends CommendAdapter.NewestViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommendAdapter$NewestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the source view or has the
    // wrong type. A layout lacking any of these eight ids fails when the holder is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCenterMsg = Utils.findRequiredViewAsType(source, R.id.tvCenterMsg, "field 'tvCenterMsg'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.sdvExpert_avatar = Utils.findRequiredViewAsType(source, R.id.sdvExpert_avatar, "field 'sdvExpert_avatar'", SimpleDraweeView.class);
    target.tvExertDesc = Utils.findRequiredViewAsType(source, R.id.tvExertDesc, "field 'tvExertDesc'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tvExpertName, "field 'tvExpertName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvExertContentMsg = Utils.findRequiredViewAsType(source, R.id.tvExertContentMsg, "field 'tvExertContentMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCenterMsg = null;
    target.tvTag = null;
    target.sdvExpert_avatar = null;
    target.tvExertDesc = null;
    target.tvExpertName = null;
    target.tvClassName = null;
    target.tvExertContentMsg = null;

    // Dropping the reference lets the holder be collected even if this binding object is still
    // held.
    this.target = null;
  }
}
