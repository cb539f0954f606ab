/*
 * Binds a SettingActivity to its layout and string resources through butterknife's Unbinder
 * contract. The constructor fills three required view fields from the given root and copies six
 * strings into the activity. Later, unbind clears only the view references, so it must follow the
 * constructor and may succeed only once per binding.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or of another type,
    // so the layout must contain all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);

    // Strings are read once here, and unbind leaves them set.
    Resources res = source.getResources();
    target.titleChangePwd = res.getString(R.string.title_change_pwd);
    target.cacheTitle = res.getString(R.string.clear_cache);
    target.cacheSubtitle = res.getString(R.string.intention);
    target.msgNoDisturb = res.getString(R.string.msg_no_disturb);
    target.about_tip = res.getString(R.string.about_tip);
    target.checkVersion = res.getString(R.string.check_version);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the end of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.tvLoginOut = null;

    this.target = null;
  }
}
