/*
 * Connects a Comment to its layout by looking up four views by id and storing them in the target's
 * fields, and later clears those fields. Construct it while the views exist, and call unbind once
 * when they are torn down.
 */
package com.app.android.parents.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;

public class Comment_ViewBinding<T extends Comment> implements Unbinder {
  protected T target;

  @UiThread
  public Comment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or is not of the given
    // class. The quoted field name appears in that error message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.comment_edit_id, "field 'editText'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.comment_post_id, "field 'send'", Button.class);
    target.comment_up = Utils.findRequiredViewAsType(source, R.id.comment_up, "field 'comment_up'", FrameLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call nulls the target; the fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.send = null;
    target.comment_up = null;
    target.comment = null;

    this.target = null;
  }
}
