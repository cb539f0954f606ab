/*
 * Binds the six views of a CheckPicverifyActivity layout to the activity's fields, and clears them
 * again later. The constructor looks up each view by id under source with
 * Utils.findRequiredViewAsType, which fails at once if a required view is missing or has another
 * type. unbind() nulls every field and then drops its own reference to the target.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckPicverifyActivity_ViewBinding<T extends CheckPicverifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckPicverifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
    target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPhone = null;
    target.etPicture = null;
    target.ivVerifyPicture = null;
    target.tvGet = null;
    target.tvNext = null;

    this.target = null;
  }
}
