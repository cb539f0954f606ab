/*
 * Connects a ClassGroupAlertAdapter row holder to its layout: the constructor looks up six views
 * in the row and stores them in the holder's fields, and unbind later clears those same fields so
 * the holder stops referencing the views.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupAlertAdapter$ViewHolder_ViewBinding<T extends ClassGroupAlertAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind, which is how a second unbind is detected and
   * rejected.
   */
  protected T target;

  @UiThread
  public ClassGroupAlertAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view has another type, so
    // the layout and these fields must stay in step.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.replyImage = Utils.findRequiredViewAsType(source, R.id.reply_image, "field 'replyImage'", SimpleDraweeView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.content = null;
    target.time = null;
    target.replyImage = null;
    target.replyText = null;

    this.target = null;
  }
}
