/*
 * Constructing it fills the activity's titleBar and recyclerView from the given root view; unbind
 * nulls both and drops the target, so the activity no longer holds its views.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MessageBoxDetailActivity_ViewBinding<T extends MessageBoxDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageBoxDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws when the id is missing from the layout or the view has another type, so a layout
        // mismatch fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.recyclerView = null;

        // Clearing the target is what makes a second unbind throw.
        this.target = null;
    }
}
