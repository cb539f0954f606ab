/*
 * Looks up the activity's title bar, expandable list and refresh layout in the given root view and
 * assigns them to its package-visible fields, then clears them again on unbind. Each lookup is
 * required, so a missing view, or one of the wrong type, fails when the binding is constructed.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ClassTeacherSelectActivity_ViewBinding<T extends ClassTeacherSelectActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClassTeacherSelectActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,R.id.swipeRefreshLayout,"field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.expandListView = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
