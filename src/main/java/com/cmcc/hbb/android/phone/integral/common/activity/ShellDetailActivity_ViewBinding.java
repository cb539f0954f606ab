/*
 * Finds the five views used by ShellDetailActivity inside the given root view and assigns them to
 * its annotated fields, then sets those fields back to null when unbind is called.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class ShellDetailActivity_ViewBinding<T extends ShellDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShellDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // naming the quoted field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tvShell, "field 'tvShell'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvShell = null;
    target.swipeRefreshLayout = null;
    target.loadMoreRecylerContainer = null;
    target.recyclerView = null;

    // Clearing target marks the bindings as released and lets the activity be collected.
    this.target = null;
  }
}
