/*
 * Looks up the loading image in the given root view when the binding is built, and clears that
 * field again on unbind, after which the binding cannot be used again.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/** Binds the views of TopLoadingActivity; ButterKnife finds it by name. */
public class TopLoadingActivity_ViewBinding<T extends TopLoadingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TopLoadingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the root has no view with this id or the view is not an ImageView, so the
        // layout must contain it.
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLoading = null;

        this.target = null;
    }
}
