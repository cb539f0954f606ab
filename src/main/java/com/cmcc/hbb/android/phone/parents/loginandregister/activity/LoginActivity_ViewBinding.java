/*
 * Binds the LoginActivity layout's views to its fields: the container, the phone and password
 * fields, and the login, register, find-password and agreement text views. The constructor looks
 * up each view under source by id with Utils.findRequiredViewAsType, so a missing or wrongly typed
 * view stops the binding at once. unbind() nulls all seven fields and then the target, so calling
 * it twice throws.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.ClearableEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearableEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", ClearableEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvFindPwd = Utils.findRequiredViewAsType(source, R.id.tvFindPwd, "field 'tvFindPwd'", TextView.class);
    target.tv_agreeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_agreeProtocol, "field 'tv_agreeProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and this call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvFindPwd = null;
    target.tv_agreeProtocol = null;

    this.target = null;
  }
}
