/*
 * Binds SmartLabListActivity's title bar, RecyclerView and refresh layout to their ids in the
 * inflated view, and clears them on unbind. The constructor fills the @BindView fields and keeps
 * the target. Unbind nulls those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SmartLabListActivity_ViewBinding<T extends SmartLabListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SmartLabListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the field name
    // is given in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lab_recyler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lab_refresh, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
