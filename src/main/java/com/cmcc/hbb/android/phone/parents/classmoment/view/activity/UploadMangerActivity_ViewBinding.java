/*
 * Butter Knife binding that fills UploadMangerActivity's recyclerView, llContainer and titleBar
 * fields from the given root view and nulls them in unbind. The fields are assigned directly, so
 * they must stay visible to this package. Every lookup is required, so a missing id or a wrong
 * view class throws during construction.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Butter Knife binding for UploadMangerActivity: fills the screen's view fields from activity_upload_manger.
 */
public class UploadMangerActivity_ViewBinding<T extends UploadMangerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UploadMangerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llContainer = null;
    target.titleBar = null;

    this.target = null;
  }
}
