/*
 * Binds the five views that ChecknoteVerifyActivity uses to its annotated fields, and releases
 * them again. Each lookup uses Utils.findRequiredViewAsType, which fails immediately if the id is
 * missing or the view has the wrong type. unbind() must be called only once: it nulls the fields
 * and clears target, and a later call then throws IllegalStateException.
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

public class ChecknoteVerifyActivity_ViewBinding<T extends ChecknoteVerifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChecknoteVerifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPhone = null;
    target.tvVerify = null;
    target.tvNext = null;
    target.etNote = null;

    // Clearing target is what makes a repeated unbind() fail the null check above.
    this.target = null;
  }
}
