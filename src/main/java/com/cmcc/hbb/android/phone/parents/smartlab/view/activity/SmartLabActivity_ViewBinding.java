/*
 * Assigns SmartLabActivity's titleBar, ptvTab and viewPager from views found by id in source, and
 * clears all three on unbind. Every lookup is required, so a missing id or a view of the wrong
 * type throws during construction.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class SmartLabActivity_ViewBinding<T extends SmartLabActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmartLabActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use; calling it again after target was cleared throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
