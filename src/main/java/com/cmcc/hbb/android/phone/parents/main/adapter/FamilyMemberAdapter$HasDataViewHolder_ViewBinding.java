/*
 * Fills the eight view fields of a family-member card holder by looking each one up by id in the
 * given item view, and sets them back to null on unbind. The constructor binds everything at once.
 * Unbind works only once: it also clears the stored target, so a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamilyMemberAdapter$HasDataViewHolder_ViewBinding<T extends FamilyMemberAdapter.HasDataViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyMemberAdapter$HasDataViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type; the quoted field name is used in that error message.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    target.ivUnbind = Utils.findRequiredViewAsType(source, R.id.ivUnbind, "field 'ivUnbind'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.tvUnbindRelation = Utils.findRequiredViewAsType(source, R.id.tvUnbindRelation, "field 'tvUnbindRelation'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of this method, so this check makes any repeated unbind
    // fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvManager = null;
    target.ivUnbind = null;
    target.tvRelation = null;
    target.flContainer = null;
    target.tvUnbindRelation = null;
    target.tvParentName = null;
    target.tvAdmin = null;

    this.target = null;
  }
}
