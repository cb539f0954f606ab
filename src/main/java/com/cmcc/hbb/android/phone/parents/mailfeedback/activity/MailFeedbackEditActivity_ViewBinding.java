/*
 * ButterKnife view binding for the edit screen. The constructor looks up each required view in the
 * source view by id and assigns it to the activity's matching field. unbind nulls those fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.parents.mailfeedback.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class MailFeedbackEditActivity_ViewBinding<T extends MailFeedbackEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MailFeedbackEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from source or
    // the view is not of the given type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'titleBar'", BaseTitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'input'", PasteEditText.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.max_hint_text, "field 'hintText'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.input = null;
    target.hintText = null;
    target.switchButton = null;

    this.target = null;
  }
}
