/*
 * Uses ButterKnife to attach three views of MyDeviceActivity: the constructor finds the title bar,
 * web view and progress bar by id inside the given root view and stores them in the activity's
 * fields, and unbind clears those fields again.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class MyDeviceActivity_ViewBinding<T extends MyDeviceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyDeviceActivity_ViewBinding(T target, View view) {
        this.target = target;
        // A view missing from the layout or of another type makes the lookup throw, and the quoted
        // field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'webView'", VideoEnabledWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.titleBar = null;
            target.webView = null;
            target.progressBar = null;
            this.target = null;
        }
    }
}
