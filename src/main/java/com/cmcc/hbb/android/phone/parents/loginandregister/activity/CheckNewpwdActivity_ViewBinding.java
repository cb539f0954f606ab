/*
 * Binds the four views of CheckNewpwdActivity: the constructor looks up each id in the source view
 * and casts it to its field's type, and unbind clears those fields and the target again.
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
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckNewpwdActivity_ViewBinding<T extends CheckNewpwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckNewpwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdNext = Utils.findRequiredViewAsType(source, R.id.et_newPwd_next, "field 'etNewPwdNext'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etNewPwd = null;
    target.etNewPwdNext = null;
    target.tvConfirm = null;

    this.target = null;
  }
}
