/*
 * Binds the tvInvite TextView of a NoDataViewHolder from the item view when the binding is built,
 * and clears it on unbind. The binding holds the holder in target until unbind. A second unbind
 * finds target null and throws, so unbind runs once per binding.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/** View binding for NoDataViewHolder, the card that invites a family member. */
public class FamilyMemberAdapter$NoDataViewHolder_ViewBinding<T extends FamilyMemberAdapter.NoDataViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyMemberAdapter$NoDataViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right here if the layout lacks R.id.tvInvite or that view is
    // not a TextView, instead of failing later on first use.
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvite = null;

    this.target = null;
  }
}
