/*
 * Fills IntegralRankYActivity's five view fields, including the pager and both tab labels, from
 * source by id when constructed. unbind nulls them all and drops the target so the activity is no
 * longer referenced.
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
import com.app.cmandroid.common.widget.CustomViewPager;
import com.app.cmandroid.widget.BaseTitleBar;

public class IntegralRankYActivity_ViewBinding<T extends IntegralRankYActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankYActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // message. The activity's listeners therefore never see these fields as null between bind and
    // unbind.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.tvTeacherRank = Utils.findRequiredViewAsType(source, R.id.tvTeacherRank, "field 'tvTeacherRank'", TextView.class);
    target.tvParentRank = Utils.findRequiredViewAsType(source, R.id.tvParentRank, "field 'tvParentRank'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.flMakeTask = Utils.findRequiredViewAsType(source, R.id.flMakeTask, "field 'flMakeTask'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the last step of unbind clears target, calling unbind a second time ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTeacherRank = null;
    target.tvParentRank = null;
    target.viewPager = null;
    target.flMakeTask = null;

    // Clearing target last means a failure while nulling fields leaves the binding still marked as
    // bound.
    this.target = null;
  }
}
