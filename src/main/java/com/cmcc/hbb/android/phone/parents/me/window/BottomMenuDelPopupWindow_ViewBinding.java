/*
 * Fills the two @BindView fields of a BottomMenuDelPopupWindow from its content view, and clears
 * them again on unbind. A missing id, or a view of another class, makes the lookup throw instead
 * of leaving the field null.
 */
package com.cmcc.hbb.android.phone.parents.me.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class BottomMenuDelPopupWindow_ViewBinding<T extends BottomMenuDelPopupWindow> implements Unbinder {
  protected T target;

  @UiThread
  public BottomMenuDelPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tvOpt, "field 'tvOpt'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpt = null;
    target.tvCancel = null;

    this.target = null;
  }
}
