/*
 * Looks up ten views in the baby-info edit layout and assigns them to the matching fields of a
 * BabyInfoEditActivity, then clears those same fields on unbind. Each lookup names its field in
 * the message, so a missing or wrongly typed view in the layout can be traced to the field that
 * needed it. Clearing the fields releases the activity's references to its views, and nulling
 * target afterwards makes the object single-use.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class BabyInfoEditActivity_ViewBinding<T extends BabyInfoEditActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  @UiThread
  public BabyInfoEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // The avatar and the camera image are both SimpleDraweeView, so both ids must refer to drawee
    // views in the layout.
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.sdvCamera = Utils.findRequiredViewAsType(source, R.id.sdvCamera, "field 'sdvCamera'", SimpleDraweeView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.etStudent_name, "field 'etStudentName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tvSexBoy, "field 'tvSexBoy'", TextView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tvSexGirl, "field 'tvSexGirl'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    // Ten fields are assigned here, and unbind must null the same ten to release every view.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when unbind is called twice, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sdvUserAvatar = null;
    target.sdvCamera = null;
    target.etStudentName = null;
    target.tvBirthday = null;
    target.tvRelation = null;
    target.tvSexBoy = null;
    target.tvSexGirl = null;
    target.tvDone = null;
    target.tvDelete = null;

    this.target = null;
  }
}
