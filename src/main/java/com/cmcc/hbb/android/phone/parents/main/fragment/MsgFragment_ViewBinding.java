/*
 * Binds a MsgFragment's title bar, web view and progress bar from its inflated layout and loads
 * one string resource into it, then lets unbind null the three views once. The lookups throw if a
 * view id is missing or its type differs, and a second unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MsgFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

        Resources res = source.getResources();
        // The string is read through the source view's resources, and unbind leaves it set.
        target.child_url_show = res.getString(R.string.baby_fsy_child_url_show);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.mWebView = null;
        target.progressBar = null;

        this.target = null;
    }
}
