/*
 * Attaches six PureVueH5Activity view fields to views found by id in a source view, using the same
 * ids and types as PureH5Activity_ViewBinding, and detaches them through Unbinder.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class PureVueH5Activity_ViewBinding<T extends PureVueH5Activity> implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards.
   */
  protected T target;

  @UiThread
  public PureVueH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or a wrong view type, naming the quoted field;
    // R.id.find_web backs webView and R.id.progress_bar backs progressBar.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once: it throws when target is already null, and it clears the six
    // fields before dropping target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_container = null;
    target.titleBar = null;
    target.progressBar = null;
    target.webView = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;

    this.target = null;
  }
}
