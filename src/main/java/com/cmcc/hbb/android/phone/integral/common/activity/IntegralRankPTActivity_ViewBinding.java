/*
 * Finds the title bar, make-task frame and make-task text in the root view and assigns them to the
 * activity's fields, failing at once if any is missing or of another type. unbind clears those
 * fields and the target.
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

public class IntegralRankPTActivity_ViewBinding<T extends IntegralRankPTActivity> implements Unbinder {

    protected T target;

    @UiThread
    public IntegralRankPTActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.flMakeTast = Utils.findRequiredViewAsType(source, R.id.flMakeTask, "field 'flMakeTast'", FrameLayout.class);
        target.tvMakeTask = Utils.findRequiredViewAsType(source, R.id.tvMakeTask, "field 'tvMakeTask'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: the first call leaves target null, so a second one
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.flMakeTast = null;
        target.tvMakeTask = null;

        this.target = null;
    }
}
