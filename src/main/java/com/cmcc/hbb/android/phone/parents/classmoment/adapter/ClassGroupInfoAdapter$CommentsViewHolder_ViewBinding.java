/*
 * Binds the five views of one comment row into a CommentsViewHolder and clears them again on
 * unbind. The constructor looks each view up by id inside source and assigns it to the matching
 * holder field. unbind nulls those fields and then its own target reference, so it can run
 * successfully only once.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Butter Knife binding for one comment row: fills the holder's fields from activity_classgroup_info_comment.
 */
public class ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.CommentsViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so a layout mismatch fails at bind time, not later.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'commentImage'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.time = null;
    target.commentImage = null;
    target.content = null;

    this.target = null;
  }
}
