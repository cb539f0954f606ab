/*
 * Fills the content holder's view fields from the inflated item layout when constructed, and sets
 * the same fields back to null in unbind. The flow image field is looked up as Flow149ImgLayout,
 * and the expandable text as the ExpandableTextView imported here. Like the header binding, unbind
 * works once: it nulls target at the end, and a second call throws IllegalStateException.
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
import com.cmcc.hbb.android.phone.parents.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.parents.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

/**
 * Binds the content holder's views by id. Every view is required, so the item layout must contain
 * all eighteen ids, each of the declared type, or binding throws.
 */
public class ClassgroupAdapter$ClassgroupViewHolder_ViewBinding<T extends ClassgroupAdapter.ClassgroupViewHolder> implements Unbinder {
  /**
   * The holder whose fields are assigned; it is kept so unbind can reach them, and it is null
   * after unbind.
   */
  protected T target;

  /**
   * Intended to run on the main thread; each lookup casts the found view to the class given, so a
   * view of another class in the layout makes binding throw.
   */
  @UiThread
  public ClassgroupAdapter$ClassgroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.classgroup_item_image, "field 'image'", SimpleDraweeView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowLayout'", Flow149ImgLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'more'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.zan_people = Utils.findRequiredViewAsType(source, R.id.classgroup_item_zan1, "field 'zan_people'", TextView.class);
    // The expandable text container and its inner text view are bound as two separate fields from
    // two ids.
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'exLayout'", ExpandableTextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.classgroup_item_is_owner, "field 'delete'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.classgroup_item_nick, "field 'nickName'", TextView.class);
    target.createAt = Utils.findRequiredViewAsType(source, R.id.classgroup_item_created_at, "field 'createAt'", TextView.class);
    target.ex_tv = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'ex_tv'", TextView.class);
    target.likesLayout = Utils.findRequiredViewAsType(source, R.id.likes_layout, "field 'likesLayout'", LinearLayout.class);
    target.classgroup_label = Utils.findRequiredViewAsType(source, R.id.classgroup_label, "field 'classgroup_label'", TextView.class);
    target.from_familyactivity = Utils.findRequiredViewAsType(source, R.id.from_familyactivity, "field 'from_familyactivity'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.noticeDone = Utils.findRequiredViewAsType(source, R.id.notice_done, "field 'noticeDone'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.clComment, "field 'clComment'", CommentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes unbind fail fast when the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the item views.
    target.image = null;
    target.flowLayout = null;
    target.more = null;
    target.zan = null;
    target.ivShare = null;
    target.zan_people = null;
    target.exLayout = null;
    target.delete = null;
    target.nickName = null;
    target.createAt = null;
    target.ex_tv = null;
    target.likesLayout = null;
    target.classgroup_label = null;
    target.from_familyactivity = null;
    target.llLine = null;
    target.noticeDone = null;
    target.ivComment = null;
    target.clComment = null;

    // Setting target to null is what the guard at the start of unbind checks on a later call.
    this.target = null;
  }
}
