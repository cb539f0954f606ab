/*
 * Binds the four view fields of a message-center detail row holder and later clears them. The
 * constructor looks up each view by id inside the row's root view through ButterKnife's Utils,
 * which fails on a missing or mistyped view. unbind nulls the same fields and the target
 * reference, so a binding can be undone only once.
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

public class BaseMsgCenterDetailListAdapter$BodyViewHolder_ViewBinding<T extends BaseMsgCenterDetailListAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMsgCenterDetailListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the field reported when its view cannot be found.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.tvOperator_name = Utils.findRequiredViewAsType(source, R.id.tvOperator_name, "field 'tvOperator_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.tvOperatedAt = null;
    target.tvMsg = null;
    target.tvOperator_name = null;

    this.target = null;
  }
}
