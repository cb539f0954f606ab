/*
 * Binds a FeaturesViewHolder's four view fields to the views with matching ids in its item layout,
 * and clears them again. The constructor looks up each field and casts it to the field's type.
 * unbind nulls the same fields and drops the holder reference, so each binding can be unbound
 * once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommendAdapter$FeaturesViewHolder_ViewBinding<T extends CommendAdapter.FeaturesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommendAdapter$FeaturesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type. The layout therefore needs all four ids.
    target.llRecommendTop = Utils.findRequiredViewAsType(source, R.id.recommendTop, "field 'llRecommendTop'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tvTitile, "field 'tvTitile'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The reference is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRecommendTop = null;
    target.simpleDraweeView = null;
    target.tvTitile = null;
    target.tvContent = null;

    this.target = null;
  }
}
