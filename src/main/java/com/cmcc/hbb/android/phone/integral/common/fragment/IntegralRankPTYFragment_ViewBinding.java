/*
 * Finds the two ranking heading text views and the list view in the inflated layout and assigns
 * them to the fragment's fields. Unbind later clears those fields and the target reference.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class IntegralRankPTYFragment_ViewBinding<T extends IntegralRankPTYFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankPTYFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRankMiddleDesc = Utils.findRequiredViewAsType(source, R.id.tvRankMiddleDesc, "field 'tvRankMiddleDesc'", TextView.class);
    target.tvRankRightDesc = Utils.findRequiredViewAsType(source, R.id.tvRankRightDesc, "field 'tvRankRightDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRankMiddleDesc = null;
    target.tvRankRightDesc = null;
    target.recyclerView = null;

    // Dropping the target last lets the null check above catch any later call.
    this.target = null;
  }
}
