/*
 * Binds a publish screen's title bar, image grid and text field by view id, failing at once if any
 * of the three views is missing, and nulls those fields again on unbind. The constructor must run
 * once the view tree exists. Unbind may run only once, because it clears the target and a second
 * call throws.
 */
package com.app.android.parents.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.common.widget.NoScrollGridView;
import com.app.cmandroid.widget.BaseTitleBar;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", BaseTitleBar.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", NoScrollGridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_publish, "field 'editText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bar = null;
    target.imageGrid = null;
    target.editText = null;

    this.target = null;
  }
}
