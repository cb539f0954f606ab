/*
 * Links a comment row holder to its layout. The constructor finds the reply text, avatar and time
 * views inside the given row view and stores them in the holder's fields. unbind later sets those
 * fields to null and drops the holder, so a second unbind throws.
 */
package com.cmcc.hbb.android.phone.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactsSectionAdapter$ContentViewHolder_ViewBinding<T extends ContactsSectionAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'userImage'", SimpleDraweeView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'replyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyText = null;
    target.userImage = null;
    target.replyTime = null;

    this.target = null;
  }
}
