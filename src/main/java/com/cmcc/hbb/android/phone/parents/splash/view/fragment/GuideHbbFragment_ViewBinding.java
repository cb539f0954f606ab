/*
 * Connects GuideHbbFragment's image and enter-button fields to views found by id under a given
 * root, and clears them again. The constructor fails if a view is absent or of another type.
 * unbind nulls both fields and may run only once.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class GuideHbbFragment_ViewBinding<T extends GuideHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GuideHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.ivGuideImg = Utils.findRequiredViewAsType(source, R.id.ivGuideImg, "field 'ivGuideImg'", ImageView.class);
        target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btnEnter, "field 'btnEnter'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGuideImg = null;
        target.btnEnter = null;

        this.target = null;
    }
}
