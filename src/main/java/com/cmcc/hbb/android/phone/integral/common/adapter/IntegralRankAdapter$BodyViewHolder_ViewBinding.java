/*
 * Attaches the rank, avatar, name and score views of an IntegralRankAdapter.BodyViewHolder by id
 * from the given root, and nulls all four in unbind. Each lookup requires the view to exist with
 * the stated type.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class IntegralRankAdapter$BodyViewHolder_ViewBinding<T extends IntegralRankAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUser_name, "field 'tvUserName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The first unbind cleared target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRank = null;
    target.sdvUserAvatar = null;
    target.tvUserName = null;
    target.tvScore = null;

    this.target = null;
  }
}
