/*
 * Binds the six views of a PersonalActivity layout to its fields and releases them again. Each
 * field stays null until the constructor has run. unbind nulls the same fields and the stored
 * target, so a second call throws instead of clearing twice.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is missing under
    // source or the view is not of the requested class.
    target.personal_bar = Utils.findRequiredViewAsType(source, R.id.personal_bar, "field 'personal_bar'", BaseTitleBar.class);
    target.personal_change = Utils.findRequiredViewAsType(source, R.id.personal_change, "field 'personal_change'", LinearLayout.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.persinal_image, "field 'user_image'", CircleImageView.class);
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.personal_class = Utils.findRequiredViewAsType(source, R.id.personal_class, "field 'personal_class'", TextView.class);
    target.personal_changepwd = Utils.findRequiredViewAsType(source, R.id.personal_changepwd, "field 'personal_changepwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; subclasses that override it must still call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_bar = null;
    target.personal_change = null;
    target.user_image = null;
    target.personal_name = null;
    target.personal_class = null;
    target.personal_changepwd = null;

    this.target = null;
  }
}
