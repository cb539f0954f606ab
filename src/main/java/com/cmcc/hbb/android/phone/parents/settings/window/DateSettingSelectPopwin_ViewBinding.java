/*
 * Wires the popup's two container layouts, OK and cancel labels and date picker to their views
 * inside the given source view, then nulls those same fields on unbind. The constructor must run
 * before unbind, and a second unbind throws because the first one drops the target reference.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class DateSettingSelectPopwin_ViewBinding<T extends DateSettingSelectPopwin> implements Unbinder {
  protected T target;

  @UiThread
  public DateSettingSelectPopwin_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the source lacks the id or holds a
    // different view type, so the popup layout must contain all five views.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DatePicker.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.llSelect = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.dataPicker = null;

    // Clearing the reference last is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
