/*
 * Binds the children screen's title bar, tab view and list from the inflated layout, and reads the
 * empty-state string from resources. `unbind` nulls the three views but leaves the string field in
 * place. Any missing view id fails at bind time, and a second `unbind` throws.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;

public class MineBabyActivity_ViewBinding<T extends MineBabyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineBabyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The string is resolved through the source view's resources once, at bind time, so later
    // configuration changes do not refresh this field.
    target.empty_common_not_create_baby = source.getResources().getString(R.string.empty_common_not_create_baby);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ptvTab = null;
    target.recyclerView = null;
  }
}
