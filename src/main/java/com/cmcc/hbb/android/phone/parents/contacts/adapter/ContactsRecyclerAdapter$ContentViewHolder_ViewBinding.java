/*
 * Fills the four widget fields of a contacts content row holder from its item view and nulls them
 * on unbind. One instance serves one holder, and unbind may run only once.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class ContactsRecyclerAdapter$ContentViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsRecyclerAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong view type makes binding throw.
    // contacts_image must be a CircleImageView in the row layout.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dateText = null;
    target.image = null;
    target.comment = null;
    target.timeText = null;

    this.target = null;
  }
}
