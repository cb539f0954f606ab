/*
 * Connects MessageInfoActivity's @BindView fields to views in a layout and later clears them. The
 * constructor looks up each id in the source view, checks its type and assigns it to the matching
 * field, keeping a reference to the activity. unbind nulls every one of those fields and drops
 * that reference.
 */
package com.cmcc.hbb.android.phone.parents.message.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.CircleImageView;

/**
 * Generic over T, so it also binds subclasses of the activity.
 */
public class MessageInfoActivity_ViewBinding<T extends MessageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.info_bar = Utils.findRequiredViewAsType(source, R.id.info_bar, "field 'info_bar'", BaseTitleBar.class);
    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", CircleImageView.class);
    target.info_people_name = Utils.findRequiredViewAsType(source, R.id.info_people_name, "field 'info_people_name'", TextView.class);
    target.tv_name_father = Utils.findRequiredViewAsType(source, R.id.tv_name_father, "field 'tv_name_father'", TextView.class);
    target.tv_name_family = Utils.findRequiredViewAsType(source, R.id.tv_name_family, "field 'tv_name_family'", TextView.class);
    target.tv_mather = Utils.findRequiredViewAsType(source, R.id.tv_mather, "field 'tv_mather'", TextView.class);
    target.iv_phone_fahter = Utils.findRequiredViewAsType(source, R.id.iv_phone_fahter, "field 'iv_phone_fahter'", ImageView.class);
    target.iv_phone_family = Utils.findRequiredViewAsType(source, R.id.iv_phone_family, "field 'iv_phone_family'", ImageView.class);
    target.iv_phone_mather = Utils.findRequiredViewAsType(source, R.id.iv_phone_mather, "field 'iv_phone_mather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.info_bar = null;
    target.info_image = null;
    target.info_people_name = null;
    target.tv_name_father = null;
    target.tv_name_family = null;
    target.tv_mather = null;
    target.iv_phone_fahter = null;
    target.iv_phone_family = null;
    target.iv_phone_mather = null;

    this.target = null;
  }
}
