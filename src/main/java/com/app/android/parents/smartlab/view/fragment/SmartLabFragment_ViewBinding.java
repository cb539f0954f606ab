/*
 * Butter Knife view binding for SmartLabFragment: the constructor looks up the list and refresh
 * layout by id and writes them into the fragment's package-visible fields, and unbind clears those
 * fields again.
 */
package com.app.android.parents.smartlab.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SmartLabFragment_ViewBinding<T extends SmartLabFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SmartLabFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or has another view type, so the
        // layout must contain both views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lab_recyler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lab_refresh, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
