/*
 * Finds each bound view of a MessageInfoActivity in the source view by id and assigns it to the
 * matching field, then clears those fields on unbind. findRequiredViewAsType fails with the quoted
 * field description in its message when a view is missing or has the wrong type.
 */
package com.app.android.parents.message.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.widget.BaseTitleBar;

public class MessageInfoActivity_ViewBinding<T extends MessageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required, so the layout must contain all nine ids for binding to succeed.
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
    // unbind can only succeed once, because the target is set to null at the end and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released along with the activity once unbinding is
    // done.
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
