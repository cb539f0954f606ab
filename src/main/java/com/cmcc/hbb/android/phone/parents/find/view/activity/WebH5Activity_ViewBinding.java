/*
 * Binds a web activity's views and string resources from a root view, then releases the view
 * references on unbind. The constructor looks up nine required views by id into the target's
 * fields and copies five strings from the source's resources. unbind nulls those view fields and
 * the stored target, so it can run successfully only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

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

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

/**
 * The type parameter lets a subclass of WebH5Activity reuse this binder with its own type.
 */
public class WebH5Activity_ViewBinding<T extends WebH5Activity> implements Unbinder {
    protected T target;

    @UiThread
    public WebH5Activity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted text names the field in that error.
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
        // Strings are resolved through the source view's resources, and unbind leaves these string
        // fields set.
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
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_container = null;
        target.titleBar = null;
        target.progressBar = null;
        target.webView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.collectLayout = null;
        target.collectImage = null;
        target.collectText = null;

        // Clearing the target is what makes any later unbind call throw.
        this.target = null;
    }
}
