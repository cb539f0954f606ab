/*
 * Butter Knife view binding for the tab activity. The constructor looks up the title bar, tab view
 * and pager by id under the source view, checks each one's type and assigns it to the activity's
 * field. unbind sets those fields to null and forgets the target, so it may be called only once.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class FamilyTabActivity_ViewBinding<T extends FamilyTabActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyTabActivity_ViewBinding(T target, View source) {
    this.target = target;
    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    // Clearing the target marks this binding as used and drops its reference to the activity.
    this.target = null;
  }
}
