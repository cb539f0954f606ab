/*
 * Binds the six views of a MeSettingAdapter.ViewHolder by id from its item view and clears them
 * again on unbind.
 */
package com.cmcc.hbb.android.phone.parents.settings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeSettingAdapter$ViewHolder_ViewBinding<T extends MeSettingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeSettingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name in the message.
    target.llDivider = Utils.findRequiredViewAsType(source, R.id.llDivider, "field 'llDivider'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llDivider = null;
    target.llContainer = null;
    target.tvTitle = null;
    target.simpleDraweeView = null;
    target.ivRight = null;
    target.tvValue = null;

    this.target = null;
  }
}
