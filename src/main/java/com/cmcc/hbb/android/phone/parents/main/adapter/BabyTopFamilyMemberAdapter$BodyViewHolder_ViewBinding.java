/*
 * Connects the holder's avatar and relation-label fields to child views of the item layout by id
 * and expected type, and clears them in unbind. A view that is absent or mistyped makes
 * construction fail rather than leaving a field null.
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

public class BabyTopFamilyMemberAdapter$BodyViewHolder_ViewBinding<T extends BabyTopFamilyMemberAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BabyTopFamilyMemberAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvRelation = null;

    this.target = null;
  }
}
