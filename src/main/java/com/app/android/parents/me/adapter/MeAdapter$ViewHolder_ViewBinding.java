/*
 * Fills the three view fields of MeAdapter.ViewHolder from a row view and clears them again. The
 * constructor looks up each view by id and fails when one is missing; unbind nulls the fields and
 * then the stored target, so a second unbind throws.
 */
package com.app.android.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;

public class MeAdapter$ViewHolder_ViewBinding<T extends MeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", ImageView.class);
    target.meText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'meText'", TextView.class);
    // Looked up as a plain View, matching the holder's field type, so no class is checked here.
    target.moment_new_num = Utils.findRequiredView(source, R.id.moment_new_num, "field 'moment_new_num'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meImage = null;
    target.meText = null;
    target.moment_new_num = null;

    this.target = null;
  }
}
