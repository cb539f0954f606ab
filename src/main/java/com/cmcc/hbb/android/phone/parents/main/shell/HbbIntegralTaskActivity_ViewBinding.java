/*
 * Wires the activity's view fields after its layout is inflated, and clears them again. The
 * constructor looks up each field's view under source by id and stores it straight into the
 * target's field, so those fields must be non-private and of a matching type. unbind nulls them
 * and drops the target, and it may be called only once.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/** Binds the views of HbbIntegralTaskActivity; ButterKnife finds it by name. */
public class HbbIntegralTaskActivity_ViewBinding<T extends HbbIntegralTaskActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HbbIntegralTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvTotalIntegral = Utils.findRequiredViewAsType(source, R.id.tvTotalIntegral, "field 'tvTotalIntegral'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llShell = Utils.findRequiredViewAsType(source, R.id.llShell, "field 'llShell'", LinearLayout.class);
        target.tvRewardsTeacher = Utils.findRequiredViewAsType(source, R.id.tvRewardsTeacher, "field 'tvRewardsTeacher'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.titleBar = null;
        target.tvTotalIntegral = null;
        target.recyclerView = null;
        target.llShell = null;
        target.tvRewardsTeacher = null;

        // Cleared last, so a later unbind hits the check above.
        this.target = null;
    }
}
