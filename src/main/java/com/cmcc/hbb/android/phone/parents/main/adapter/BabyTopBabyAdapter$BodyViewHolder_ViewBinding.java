/*
 * Connects the holder's two view fields to child views of the item layout by id and expected type,
 * and clears them again in unbind. A view that is absent or of the wrong type makes construction
 * fail rather than leaving a field null.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BabyTopBabyAdapter$BodyViewHolder_ViewBinding<T extends BabyTopBabyAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BabyTopBabyAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the end of the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.ivSelected = null;

    this.target = null;
  }
}
