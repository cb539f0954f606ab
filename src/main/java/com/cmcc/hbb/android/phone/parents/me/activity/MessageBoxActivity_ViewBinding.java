/*
 * ButterKnife binding that fills MessageBoxActivity's four @BindView fields from the inflated view
 * when it is constructed, and nulls them on unbind. findRequiredViewAsType throws if an id is
 * missing or its view has a different type.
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
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class MessageBoxActivity_ViewBinding<T extends MessageBoxActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Null here marks the bindings as
   * already released.
   */
  protected T target;

  @UiThread
  public MessageBoxActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // unbind works only once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
