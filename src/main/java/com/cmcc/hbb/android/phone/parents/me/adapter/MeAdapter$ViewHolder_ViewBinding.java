/*
 * Wires MeAdapter.ViewHolder's three view fields to views found by id under an item's root view,
 * and clears them again on unbind. Each lookup is a required ButterKnife lookup, so a layout
 * missing any of these ids fails here in the constructor rather than later during binding.
 */
package com.cmcc.hbb.android.phone.parents.me.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class MeAdapter$ViewHolder_ViewBinding<T extends MeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.meImage = Utils.findRequiredViewAsType(source, R.id.me_image, "field 'meImage'", ImageView.class);
    target.meText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'meText'", TextView.class);
    target.moment_new_num = Utils.findRequiredView(source, R.id.moment_new_num, "field 'moment_new_num'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meImage = null;
    target.meText = null;
    target.moment_new_num = null;
  }
}
