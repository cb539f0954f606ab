/*
 * Connects FindHbbFragment to the views of its inflated layout: the constructor looks up the web
 * view, progress bar and title bar under source and writes them into the fragment's fields, and
 * unbind later sets those fields back to null. A lookup that finds no view of the given id and
 * type fails at once rather than leaving a null field.
 */
package com.cmcc.hbb.android.phone.parents.find.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

public class FindHbbFragment_ViewBinding<T extends FindHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webview'", ExtendedWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once per binding; target is nulled at the end, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webview = null;
        target.progressBar = null;
        target.titleBar = null;

        this.target = null;
    }
}
