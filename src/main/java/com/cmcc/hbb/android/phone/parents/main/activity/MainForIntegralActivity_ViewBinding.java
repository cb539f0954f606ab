/*
 * Wires the integral screen's title bar and divider line from the inflated layout into the
 * activity's fields, then nulls them on `unbind`. `findRequired*` fails if either id is missing
 * from the layout. A second `unbind` throws because the target has already been cleared.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MainForIntegralActivity_ViewBinding<T extends MainForIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainForIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vLine = null;
  }
}
