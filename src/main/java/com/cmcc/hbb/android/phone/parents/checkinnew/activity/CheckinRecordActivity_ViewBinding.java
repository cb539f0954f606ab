/*
 * Binds CheckinRecordActivity's title bar, RecyclerView and SwipeRefreshLayout to its layout in
 * the constructor, and clears them in unbind. Between those calls it keeps the activity as target.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckinRecordActivity_ViewBinding<T extends CheckinRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckinRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or of another view class, so all three views
    // must exist in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The views are cleared so the activity no longer references them after unbinding. The
    // mEmptyLayout field is not touched here, because it is created in code rather than bound.
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
