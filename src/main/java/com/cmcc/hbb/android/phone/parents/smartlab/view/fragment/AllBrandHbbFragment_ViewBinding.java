/*
 * Fills the fragment's webView and progressBar fields with the views found by id in the inflated
 * source, and clears both again on unbind. The binding holds the fragment until unbind runs.
 * unbind works only once.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class AllBrandHbbFragment_ViewBinding<T extends AllBrandHbbFragment> implements Unbinder {

    protected T target;

    @UiThread
    public AllBrandHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", VideoEnabledWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null at its end, so a second call lands here and throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.progressBar = null;

        this.target = null;
    }
}
