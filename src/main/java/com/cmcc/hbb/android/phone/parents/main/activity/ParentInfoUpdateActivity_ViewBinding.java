/*
 * Finds the eight views that the parent-info edit screen needs inside a source view and stores
 * them in the target activity's fields. The constructor does the lookups. unbind() later sets
 * those same fields to null and drops the target, so the binding can be cleared only once.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class ParentInfoUpdateActivity_ViewBinding<T extends ParentInfoUpdateActivity> implements Unbinder {
  /**
   * Held so unbind() knows which activity's fields to null; after unbind() it is null, which marks
   * the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ParentInfoUpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // class; the quoted field name identifies the failing binding in that exception.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParent_name, "field 'etParentName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.etParentName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.rlNav = null;
    target.ivBack = null;
    target.tvDone = null;

    this.target = null;
  }
}
