/*
 * Fills ClassgroupHeadHolder's seven view fields from the header layout and clears them in unbind.
 * Each lookup is required, so a missing id or a view of another type makes construction throw.
 * Binding and clearing are one pair per instance, because unbind nulls target and throws
 * IllegalStateException if called again.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassgroupAdapter$ClassgroupHeadHolder_ViewBinding<T extends ClassgroupAdapter.ClassgroupHeadHolder> implements Unbinder {
  /**
   * The holder being bound; it is kept only so unbind can null its fields, and it becomes null
   * after unbind.
   */
  protected T target;

  /**
   * Every field is assigned before the constructor returns, so the holder can read its views right
   * after binding.
   */
  @UiThread
  public ClassgroupAdapter$ClassgroupHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.new_msg = Utils.findRequiredViewAsType(source, R.id.new_msg, "field 'new_msg'", LinearLayout.class);
    target.new_msg_parent = Utils.findRequiredViewAsType(source, R.id.new_msg_parent, "field 'new_msg_parent'", LinearLayout.class);
    target.newMessageCount = Utils.findRequiredViewAsType(source, R.id.new_msg_count, "field 'newMessageCount'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.classgroup_im_head, "field 'head_image'", SimpleDraweeView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.classgroup_tv_nick, "field 'nick'", TextView.class);
    target.iv_newMsg = Utils.findRequiredViewAsType(source, R.id.new_msg_image, "field 'iv_newMsg'", SimpleDraweeView.class);
    target.classgroup_im_bg = Utils.findRequiredViewAsType(source, R.id.classgroup_im_bg, "field 'classgroup_im_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The view fields are nulled so the holder no longer keeps references to the header views.
    target.new_msg = null;
    target.new_msg_parent = null;
    target.newMessageCount = null;
    target.head_image = null;
    target.nick = null;
    target.iv_newMsg = null;
    target.classgroup_im_bg = null;

    this.target = null;
  }
}
