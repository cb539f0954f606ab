/*
 * Wires a FamilyDetailsAdapter.ContentHolder to the views of its row layout. The constructor looks
 * up each view by id and stores it in the holder's matching field, and unbind clears those fields
 * and the stored target, so one binding can be released only once.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class FamilyDetailsAdapter$ContentHolder_ViewBinding<T extends FamilyDetailsAdapter.ContentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyDetailsAdapter$ContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // field text is what the error message names.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.flowImage = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowImage'", FlowImgLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.time = null;
    target.delete = null;
    target.flowImage = null;

    this.target = null;
  }
}
