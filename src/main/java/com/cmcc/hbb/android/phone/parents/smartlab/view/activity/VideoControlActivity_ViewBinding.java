/*
 * Assigns VideoControlActivity's three bound view fields from a view hierarchy and clears them
 * again on unbind. The constructor looks up each id with Butter Knife's findRequiredViewAsType,
 * which fails if a view is absent or has the wrong type. unbind nulls the fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class VideoControlActivity_ViewBinding<T extends VideoControlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoControlActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
