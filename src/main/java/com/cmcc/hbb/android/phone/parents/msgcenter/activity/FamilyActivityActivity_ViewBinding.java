/*
 * Connects FamilyActivityActivity's three bound fields to views in its layout and later clears
 * them. The constructor looks each view up by id in the source view and casts it, failing if a
 * required view is missing. unbind nulls the fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class FamilyActivityActivity_ViewBinding<T extends FamilyActivityActivity> implements Unbinder {
    /**
     * Set to null by unbind; the guard in unbind checks for that null.
     */
    protected T target;

    @UiThread
    public FamilyActivityActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.llContainer = null;
        target.recyclerView = null;

        this.target = null;
    }
}
