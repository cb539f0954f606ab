/*
 * Binds the activity's three view fields: the constructor looks up each view by id in the given
 * root view and casts it to the field's type. unbind clears those fields and the held target, so a
 * second unbind call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class TimecardListActivity_ViewBinding<T extends TimecardListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TimecardListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is passed along for the error message if the view is missing or of the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which is the reason for the exception here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
