/*
 * Butter Knife binding that fills ClassGroupInfoActivity's titleBar and classgroupInfo fields from
 * the given root view and nulls them again in unbind. Each lookup is required, so a missing id or
 * a view of another class stops construction with an exception.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

/**
 * Butter Knife binding for ClassGroupInfoActivity: fills the screen's view fields from activity_classgroup_info.
 */
public class ClassGroupInfoActivity_ViewBinding<T extends ClassGroupInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.classgroupInfo = Utils.findRequiredViewAsType(source, R.id.classgroup_info, "field 'classgroupInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.classgroupInfo = null;

    this.target = null;
  }
}
