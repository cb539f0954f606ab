/*
 * Connects the invite-code activity's six view fields to the views of its inflated layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type, throwing if a view is missing or has another type. unbind nulls every field
 * and then its own target, so the object can be used once.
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

public class AcceptInviteCodeActivity_ViewBinding<T extends AcceptInviteCodeActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; it is null afterwards.
   */
  protected T target;

  @UiThread
  public AcceptInviteCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name in each message identifies which binding failed when the layout lacks that
    // id.
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.etInvitation_code, "field 'etInvitationCode'", EditText.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInvitationCode = null;
    target.tvRelation = null;
    target.ivBack = null;
    target.tvDone = null;
    target.llContainer = null;
    target.rlNav = null;

    this.target = null;
  }
}
