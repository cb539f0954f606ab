/*
 * Assigns ScanTipActivity's five view fields from views looked up by id in source, and sets them
 * all back to null on unbind. Each lookup is required, so a missing id or a view of another type
 * makes construction throw. After unbind, the activity must not use those fields.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ScanTipActivity_ViewBinding<T extends ScanTipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanTipActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.tvScanTip = Utils.findRequiredViewAsType(source, R.id.tv_scanTip, "field 'tvScanTip'", TextView.class);
    target.tvScanErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_scanErrorTip, "field 'tvScanErrorTip'", TextView.class);
    target.tvScanErrorSubTip = Utils.findRequiredViewAsType(source, R.id.tv_scanErrorSubTip, "field 'tvScanErrorSubTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvScan = null;
    target.tvScanTip = null;
    target.tvScanErrorTip = null;
    target.tvScanErrorSubTip = null;

    this.target = null;
  }
}
