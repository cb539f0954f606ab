/*
 * Attaches the title, label, description and finish-button views of an
 * IntegralTaskAdapter.BodyViewHolder by id from the given root, and nulls them in unbind. Each
 * lookup requires a TextView with that id.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class IntegralTaskAdapter$BodyViewHolder_ViewBinding<T extends IntegralTaskAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralTaskAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvLable = null;
    target.tvDescription = null;
    target.tvFinish = null;

    this.target = null;
  }
}
