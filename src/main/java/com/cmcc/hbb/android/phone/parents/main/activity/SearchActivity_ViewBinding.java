/*
 * Finds the search screen's seven views in a source view and stores them in the matching fields of
 * a SearchActivity. The constructor does the lookups, and unbind() nulls those same fields and
 * drops the target, so bindings can be cleared only once. The fields are read by SearchActivity's
 * setup and callbacks, so unbinding before pending search callbacks finish leaves them null.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.ClearableEditText;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Remembers the activity whose fields are filled; it is null once unbind() has run, and the
   * second call checks for that.
   */
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; titleBar
    // and etSearch_keyword must be the custom widget types, not plain views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etSearch_keyword = Utils.findRequiredViewAsType(source, R.id.etSearch_keyword, "field 'etSearch_keyword'", ClearableEditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etSearch_keyword = null;
    target.ivSearch = null;
    target.llContainer = null;
    target.tvTip = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;

    // Dropping the reference stops the binding from keeping the activity alive and makes any later
    // unbind() fail.
    this.target = null;
  }
}
