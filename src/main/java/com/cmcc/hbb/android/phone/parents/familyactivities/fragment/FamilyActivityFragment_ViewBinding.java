/*
 * Binds the fragment's recycler view, load-more container and swipe refresh layout from its root
 * view, and clears them again in unbind. Each lookup is required and fails if the id is missing
 * under source or holds another view type. unbind works only once, because it nulls target and a
 * second call then throws.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class FamilyActivityFragment_ViewBinding<T extends FamilyActivityFragment> implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public FamilyActivityFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.loadMoreRecylerContainer = null;
        target.swipeRefreshLayout = null;

        // Cleared last, so the null check at the top fails on any later call.
        this.target = null;
    }
}
