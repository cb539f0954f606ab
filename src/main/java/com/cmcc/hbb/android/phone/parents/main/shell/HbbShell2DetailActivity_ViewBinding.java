/*
 * Connects HbbShell2DetailActivity's annotated view fields to the views in its layout through
 * Butter Knife. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it to the target. unbind later clears those fields and the target reference. It may be
 * called once; a second call throws because target is already null.
 */
package com.cmcc.hbb.android.phone.parents.main.shell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class HbbShell2DetailActivity_ViewBinding<T extends HbbShell2DetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HbbShell2DetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent from
        // source or the view has another type, so the layout must contain all five ids.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvShell = Utils.findRequiredViewAsType(source, R.id.tvShell, "field 'tvShell'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvShell = null;
        target.swipeRefreshLayout = null;
        target.loadMoreRecylerContainer = null;
        target.recyclerView = null;

        this.target = null;
    }
}
