/*
 * Connects a PersonalActivity's six view fields to views found by id under a source view, and
 * clears them again. The constructor resolves each field with findRequiredViewAsType, which throws
 * if an id is absent or the view has a different type. The quoted field text is used in that error
 * message. unbind nulls every field and then the stored target, so each binding can be unbound
 * only once.
 */
package com.app.android.parents.me.view.fragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.CircleImageView;
import com.app.cmandroid.widget.BaseTitleBar;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.personal_bar = Utils.findRequiredViewAsType(source, R.id.personal_bar, "field 'personal_bar'", BaseTitleBar.class);
    target.personal_change = Utils.findRequiredViewAsType(source, R.id.personal_change, "field 'personal_change'", LinearLayout.class);
    // The persinal_image id is bound to the user_image field, so the id and the field name have to
    // be changed separately.
    target.user_image = Utils.findRequiredViewAsType(source, R.id.persinal_image, "field 'user_image'", CircleImageView.class);
    target.personal_name = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'personal_name'", TextView.class);
    target.personal_class = Utils.findRequiredViewAsType(source, R.id.personal_class, "field 'personal_class'", TextView.class);
    target.personal_changepwd = Utils.findRequiredViewAsType(source, R.id.personal_changepwd, "field 'personal_changepwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personal_bar = null;
    target.personal_change = null;
    target.user_image = null;
    target.personal_name = null;
    target.personal_class = null;
    target.personal_changepwd = null;

    // Clearing the target last is what arms the guard above for any repeated call.
    this.target = null;
  }
}
