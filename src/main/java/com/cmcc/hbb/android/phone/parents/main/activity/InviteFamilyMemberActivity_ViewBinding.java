/*
 * Finds each view field of InviteFamilyMemberActivity by id under the given root view and later
 * clears those fields. The constructor assigns all seven fields through ButterKnife's
 * Utils.findRequiredViewAsType. unbind nulls those fields and then its own target, so a second
 * unbind fails.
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

public class InviteFamilyMemberActivity_ViewBinding<T extends InviteFamilyMemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InviteFamilyMemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has a
    // different type.
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParent_name, "field 'etParentName'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.rlDone = Utils.findRequiredViewAsType(source, R.id.rlDone, "field 'rlDone'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws IllegalStateException here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the views so the activity no longer holds them after unbinding.
    target.etParentName = null;
    target.tvRelation = null;
    target.etPhone = null;
    target.ivBack = null;
    target.tvDone = null;
    target.rlDone = null;
    target.llContainer = null;

    this.target = null;
  }
}
