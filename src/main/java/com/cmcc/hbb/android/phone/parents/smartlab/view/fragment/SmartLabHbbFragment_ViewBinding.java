/*
 * Assigns the fragment's recyclerView and refreshLayout from the inflated view by their ids, and
 * nulls them again on unbind. unbind can run only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SmartLabHbbFragment_ViewBinding<T extends SmartLabHbbFragment> implements Unbinder {

    protected T target;

    @UiThread
    public SmartLabHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type, and the field
        // description string goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lab_recyler, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lab_refresh, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
