/*
 * Binds the six view fields of a BaseClassGroupAdapter.BaseViewHolder to their views in an item
 * layout, and later clears them. The constructor looks up each view by id in the source view,
 * casts it and stores it on the holder. unbind nulls those same fields and drops the held target,
 * so each binding can be unbound once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;

public class BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T extends BaseClassGroupAdapter.BaseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaseClassGroupAdapter$BaseViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    
    // Each lookup passes the field's quoted name as a description, which identifies the field if
    // the id is absent or the view has another type.
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.flow149ImgLayout = null;
    target.tvContent = null;
    target.tvCreatorDisplayName = null;

    this.target = null;
  }
}
