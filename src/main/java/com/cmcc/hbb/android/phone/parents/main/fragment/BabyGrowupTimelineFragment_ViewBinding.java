/*
 * Connects BabyGrowupTimelineFragment's list field and load-more container field to views found
 * under the given root view, and clears both fields again in unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

/** Binds the fragment's list and its load-more container; ButterKnife finds it by name. */
public class BabyGrowupTimelineFragment_ViewBinding<T extends BabyGrowupTimelineFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BabyGrowupTimelineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.loadMoreRecylerContainer = null;

        // Nulling target drops the fragment reference and arms the check above for any later call.
        this.target = null;
    }
}
