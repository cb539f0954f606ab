/*
 * Wires TopLoadingView's two view fields from a source view and clears them again on unbind. Each
 * lookup fails if the id is missing or of another type.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class TopLoadingView_ViewBinding<T extends TopLoadingView> implements Unbinder {

    protected T target;

    @UiThread
    public TopLoadingView_ViewBinding(T target, View source) {
        this.target = target;
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls the fields so the target no longer holds its views.
        target.ivLoading = null;
        target.tvTip = null;

        this.target = null;
    }
}
