/*
 * Fills the three view fields of a detail-row holder with views looked up by id in the inflated
 * row, and clears them on unbind. A second unbind call throws, because the target reference is
 * cleared after the first.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTextView;

public class HbbShell2DetailAdapter$ViewHolder_ViewBinding<T extends HbbShell2DetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HbbShell2DetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change shows up when the row is created.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvFinish_time = Utils.findRequiredViewAsType(source, R.id.tvFinish_time, "field 'tvFinish_time'", TextView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'colorTextView'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLable = null;
    target.tvFinish_time = null;
    target.colorTextView = null;

    // Dropping the target makes any further unbind fail the null check above.
    this.target = null;
  }
}
