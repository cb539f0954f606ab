/*
 * Binds the publish text view of an empty timeline row from the row's root view, and sets it to
 * null again on unbind, which may run only once.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/** Binds the views of BabyGrowupTimelineAdapter.EmptyViewHolder; ButterKnife finds it by name. */
public class BabyGrowupTimelineAdapter$EmptyViewHolder_ViewBinding<T extends BabyGrowupTimelineAdapter.EmptyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BabyGrowupTimelineAdapter$EmptyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no TextView with this id, so the empty-row layout must contain
        // it.
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPublish = null;

        this.target = null;
    }
}
