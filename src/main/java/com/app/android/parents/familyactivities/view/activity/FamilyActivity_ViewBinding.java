/*
 * Finds the four views FamilyActivity needs by id in a given root view and assigns them to the
 * activity's fields, then clears those fields on unbind. Each lookup throws if the id is missing
 * or the view has a different type.
 */
package com.app.android.parents.familyactivities.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class FamilyActivity_ViewBinding<T extends FamilyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the label that appears in the exception when this lookup fails.
    target.family_bar = Utils.findRequiredViewAsType(source, R.id.family_bar, "field 'family_bar'", BaseTitleBar.class);
    target.family_lv = Utils.findRequiredViewAsType(source, R.id.family_lv, "field 'family_lv'", RecyclerView.class);
    target.family_refresh = Utils.findRequiredViewAsType(source, R.id.family_refresh, "field 'family_refresh'", RecylerViewRefreshLayout.class);
    target.family_loadmore = Utils.findRequiredViewAsType(source, R.id.family_loadmore, "field 'family_loadmore'", LoadMoreRecylerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.family_bar = null;
    target.family_lv = null;
    target.family_refresh = null;
    target.family_loadmore = null;

    this.target = null;
  }
}
