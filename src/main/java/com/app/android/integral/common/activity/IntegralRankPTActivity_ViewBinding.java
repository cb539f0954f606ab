/*
 * Fills IntegralRankPTActivity's three view fields from source by id when constructed, and sets
 * them back to null on unbind. A binding serves one bind and one unbind; a second unbind throws.
 */
package com.app.android.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.integral.R;
import com.app.cmandroid.widget.BaseTitleBar;

public class IntegralRankPTActivity_ViewBinding<T extends IntegralRankPTActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankPTActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view is not of the given class. A layout missing any of these three ids therefore fails
    // at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.flMakeTast = Utils.findRequiredViewAsType(source, R.id.flMakeTask, "field 'flMakeTast'", FrameLayout.class);
    target.tvMakeTask = Utils.findRequiredViewAsType(source, R.id.tvMakeTask, "field 'tvMakeTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check is what makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.flMakeTast = null;
    target.tvMakeTask = null;

    this.target = null;
  }
}
