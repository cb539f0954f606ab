/*
 * Binds the single likes text view into a LikeViewHolder and clears it on unbind. A second unbind
 * throws.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Butter Knife binding for the likes row: fills the holder's field from activity_classgroup_info_like.
 */
public class ClassGroupInfoAdapter$LikeViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.LikeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$LikeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if like_groups is missing from source or is not a TextView.
    target.likeGroups = Utils.findRequiredViewAsType(source, R.id.like_groups, "field 'likeGroups'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.likeGroups = null;

    // Marks the binding as cleared, for the guard above.
    this.target = null;
  }
}
