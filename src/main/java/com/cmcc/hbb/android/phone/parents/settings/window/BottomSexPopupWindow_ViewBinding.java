/*
 * Connects a BottomSexPopupWindow to its inflated menu by filling its three text view fields from
 * the given root. unbind later nulls them, and it can run only once because it also drops the
 * target reference.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BottomSexPopupWindow_ViewBinding<T extends BottomSexPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public BottomSexPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tvWoman, "field 'tvWoman'", TextView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call nulls target at its end, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWoman = null;
    target.tvMan = null;
    target.tvCancel = null;

    this.target = null;
  }
}
