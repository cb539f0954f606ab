/*
 * Finds the title bar, both tab labels, the custom view pager and the make-task frame in the root
 * view and stores them in the activity's fields. Each lookup is required, so a missing view or a
 * wrong type fails when the binding is made. unbind nulls all five fields and the target.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class IntegralRankYActivity_ViewBinding<T extends IntegralRankYActivity> implements Unbinder {

    protected T target;

    @UiThread
    public IntegralRankYActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvTeacherRank = Utils.findRequiredViewAsType(source, R.id.tvTeacherRank, "field 'tvTeacherRank'", TextView.class);
        target.tvParentRank = Utils.findRequiredViewAsType(source, R.id.tvParentRank, "field 'tvParentRank'", TextView.class);
        // The pager is looked up as CustomViewPager because the activity calls setPagingEnabled on
        // it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.flMakeTask = Utils.findRequiredViewAsType(source, R.id.flMakeTask, "field 'flMakeTask'", FrameLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // If unbind is called twice, it throws here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvTeacherRank = null;
        target.tvParentRank = null;
        target.viewPager = null;
        target.flMakeTask = null;

        this.target = null;
    }
}
