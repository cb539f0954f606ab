/*
 * Binds and releases the six child views of a family-activity list row. The constructor looks up
 * each view by id in the row's inflated layout and stores it on the holder's fields, failing with
 * a message naming the field if an id is missing or has the wrong type. unbind nulls those fields
 * and then its own target reference, so a second unbind call throws.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.SquartTextView;

public class FamilyActivityAdapter$BodyViewHolder_ViewBinding<T extends FamilyActivityAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyActivityAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.stvRedPoint = Utils.findRequiredViewAsType(source, R.id.stvRedPoint, "field 'stvRedPoint'", SquartTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails loudly instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.stvRedPoint = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvOperatedAt = null;
    target.tvMsg = null;

    this.target = null;
  }
}
