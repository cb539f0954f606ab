/*
 * Connects a ContentViewHolder to the views of one reply row and later detaches them. The
 * constructor looks up the reply text, avatar and reply time by id inside the given row view and
 * stores them in the holder, and unbind nulls those fields again so the holder no longer keeps the
 * views.
 */
package com.app.android.parents.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactsSectionAdapter$ContentViewHolder_ViewBinding<T extends ContactsSectionAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'userImage'", SimpleDraweeView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'replyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyText = null;
    target.userImage = null;
    target.replyTime = null;

    this.target = null;
  }
}
