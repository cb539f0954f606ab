/*
 * Connects a WebH5Activity to its layout: the constructor looks up the required views by id in the
 * source view, assigns them to the target's fields and copies five strings from resources. unbind
 * later clears the view fields and the stored target, so it can run only once per binding.
 */
package com.app.android.parents.find.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.app.cmandroid.widget.BaseTitleBar;

/**
 * Holds the target from construction until unbind.
 */
public class WebH5Activity_ViewBinding<T extends WebH5Activity> implements Unbinder {
    protected T target;

    @UiThread
    public WebH5Activity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another class; the
        // quoted field name appears in that error.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'",
                LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'",
                VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'",
                RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'",
                RelativeLayout.class);
        target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'",
                LinearLayout.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'",
                ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'",
                TextView.class);
        // Strings are copied once from the source view's resources when the binding is made.
        Resources res = source.getResources();
        target.collection = res.getString(R.string.collection);
        target.transfer = res.getString(R.string.transfer);
        target.share = res.getString(R.string.share);
        target.collection_success = res.getString(R.string.collection_success);
        target.collection_failure = res.getString(R.string.collection_failure);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the view fields are set to null; the resource strings stay on the target.
        target.ll_container = null;
        target.titleBar = null;
        target.progressBar = null;
        target.webView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.collectLayout = null;
        target.collectImage = null;
        target.collectText = null;
        // Clearing target marks the binding as used, so a second unbind throws.
        this.target = null;
    }
}
