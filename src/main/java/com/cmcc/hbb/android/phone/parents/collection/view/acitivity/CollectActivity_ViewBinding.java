/*
 * Binds CollectActivity's title bar, list, refresh layout and load-more container by resource id,
 * and clears them again on unbind. The fields must exist before initViews and registerListener use
 * them, since those call methods on each of the four views.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must be present with the stated type under source, or binding fails and names the
    // field given here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_recyler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.loadmoreLayout = Utils.findRequiredViewAsType(source, R.id.loadmore_layout, "field 'loadmoreLayout'", LoadMoreRecylerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because target is set to null only at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadmoreLayout = null;

    this.target = null;
  }
}
