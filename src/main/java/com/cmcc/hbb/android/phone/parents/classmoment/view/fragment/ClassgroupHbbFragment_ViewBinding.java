/*
 * Attaches the views of a ClassgroupHbbFragment's layout to the fragment's fields and detaches
 * them later. The constructor finds each view by id under the source view and casts it to the
 * field's declared type, so it must run after the layout is inflated. unbind sets the same seven
 * fields to null and then drops the target reference.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class ClassgroupHbbFragment_ViewBinding<T extends ClassgroupHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassgroupHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when a required view is
    // missing from the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.loadMoreLayout = Utils.findRequiredViewAsType(source, R.id.loadmore_layout, "field 'loadMoreLayout'", LoadMoreRecylerContainer.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.classgroup_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.alertText = Utils.findRequiredViewAsType(source, R.id.alert_message, "field 'alertText'", TextView.class);
    target.iv_activity_prize = Utils.findRequiredViewAsType(source, R.id.iv_activity_prize, "field 'iv_activity_prize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTips = null;
    target.loadMoreLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.alertText = null;
    target.iv_activity_prize = null;

    this.target = null;
  }
}
