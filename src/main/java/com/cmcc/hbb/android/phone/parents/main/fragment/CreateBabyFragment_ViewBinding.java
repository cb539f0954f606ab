/*
 * Binds the view fields of CreateBabyFragment to its inflated layout and clears them again. The
 * constructor finds eleven views under source by id and class, and unbind nulls the same fields.
 * unbind must be paired one-to-one with a binding, since a second call throws.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CreateBabyFragment_ViewBinding<T extends CreateBabyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CreateBabyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // Field and id names differ here: sdvUserAvatar reads R.id.sdvUser_avatar and etStudentName
    // reads R.id.etStudent_name, so renaming either side must keep this pairing.
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.sdvCamera = Utils.findRequiredViewAsType(source, R.id.sdvCamera, "field 'sdvCamera'", SimpleDraweeView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.etStudent_name, "field 'etStudentName'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tvSexBoy, "field 'tvSexBoy'", TextView.class);
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tvSexGirl, "field 'tvSexGirl'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.tvInputInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInputInviteCode, "field 'tvInputInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views of the layout.
    target.titleBar = null;
    target.sdvUserAvatar = null;
    target.sdvCamera = null;
    target.etStudentName = null;
    target.tvBirthday = null;
    target.tvRelation = null;
    target.tvSexBoy = null;
    target.tvSexGirl = null;
    target.tvDone = null;
    target.llContainer = null;
    target.tvInputInviteCode = null;
  }
}
