/*
 * Binds HomeFragment's title bar, web view and progress bar to its layout and reads one string
 * resource into it; unbind nulls the three views and leaves the string.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // Field names do not match ids here: mWebView uses R.id.webView and progressBar uses
    // R.id.progress_bar.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ExtendedWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    Resources res = source.getResources();
    // The resource is read as text, so the fragment receives a String, not a boolean.
    target.isShowAdvertis = res.getString(R.string.main_is_show_advertis);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}
