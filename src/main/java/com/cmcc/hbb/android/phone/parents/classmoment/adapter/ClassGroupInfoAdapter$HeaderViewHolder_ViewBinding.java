/*
 * Binds the eleven views of the detail header row into a HeaderViewHolder and releases them on
 * unbind. Each lookup searches source by id and assigns the result to a holder field. unbind nulls
 * every field and then its target, so a second call throws.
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
import com.cmcc.hbb.android.phone.parents.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

/**
 * Butter Knife binding for the detail header row: fills the holder's fields from activity_classgroup_info_head.
 */
public class ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.HeaderViewHolder> implements Unbinder {
  /**
   * Holds the holder between binding and unbind, and is null after unbind.
   */
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the stated class,
    // and the message names the field.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.tv_label_type = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tv_label_type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // content and more are found by the ids expandable_text and expand_collapse, not by their
    // field names. exLayout is bound separately, by expand_text_view.
    target.content = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'content'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'more'", TextView.class);
    target.info_fromactivity = Utils.findRequiredViewAsType(source, R.id.info_fromactivity, "field 'info_fromactivity'", TextView.class);
    target.flowImage = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowImage'", FlowImgLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'exLayout'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.tv_label_type = null;
    target.time = null;
    target.delete = null;
    target.content = null;
    target.more = null;
    target.info_fromactivity = null;
    target.flowImage = null;
    target.like = null;
    target.exLayout = null;

    // Cleared last, after the fields, so the guard above fails on any later call.
    this.target = null;
  }
}
