/*
 * ButterKnife view binding for MessageActivity. The constructor looks up three views in the source
 * view by id and writes them into the target's fields, and unbind clears those fields and the
 * target reference. findRequiredViewAsType throws when a view is missing or of the wrong type, so
 * the layout must contain all three ids.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recylerViewRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recylerViewRefreshLayout, "field 'recylerViewRefreshLayout'", RecylerViewRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recylerViewRefreshLayout = null;
    target.recyclerView = null;

    // Clearing target is what marks the bindings as released for the check above.
    this.target = null;
  }
}
