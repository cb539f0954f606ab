/*
 * Connects MessageBoxPublishActivity to its layout. The constructor finds the title bar, text
 * field and length label in the given root view by id and assigns them to the activity's fields,
 * failing if a view is missing or has the wrong type. unbind clears those fields and the stored
 * target.
 */
package com.app.android.parents.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.PasteEditText;
import com.app.cmandroid.widget.BaseTitleBar;

public class MessageBoxPublishActivity_ViewBinding<T extends MessageBoxPublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageBoxPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", PasteEditText.class);
    target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tvInputLength, "field 'tvInputLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etContent = null;
    target.tvInputLength = null;

    this.target = null;
  }
}
