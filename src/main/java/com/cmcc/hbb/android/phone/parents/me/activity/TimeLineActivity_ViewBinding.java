/*
 * Fills TimeLineActivity's four annotated view fields from a source view and clears them again on
 * unbind; mEmptyLayout is not among them. The constructor must run before those fields are used,
 * and unbind may be called only once.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class TimeLineActivity_ViewBinding<T extends TimeLineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TimeLineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the field name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to these views.
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.swipeRefreshLayout = null;
    target.titleBar = null;

    this.target = null;
  }
}
