/*
 * Looks up the four row views of IntegralRankAdapter.BodyViewHolder (rank, avatar, name, score) in
 * the item view and writes them into the holder's fields. unbind sets every one of them back to
 * null.
 */
package com.app.android.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class IntegralRankAdapter$BodyViewHolder_ViewBinding<T extends IntegralRankAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so a layout that lacks any of
    // the four views fails when the holder is created.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUser_name, "field 'tvUserName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All four fields are cleared so the holder no longer points at the item views after
    // unbinding.
    target.tvRank = null;
    target.sdvUserAvatar = null;
    target.tvUserName = null;
    target.tvScore = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
