/*
 * Wires a push-message item's views into its view holder: the base binding fills the shared fields
 * first, then five more views are looked up by id and cast. On unbind the base fields are released
 * first, then these five are nulled so the holder no longer references the item's views.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$PushMsgViewHolder_ViewBinding<T extends HomeListAdapter.PushMsgViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public HomeListAdapter$PushMsgViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws with the quoted field name if its id is missing or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rlOptContainer = Utils.findRequiredViewAsType(source, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
    target.ivMoreOpt = Utils.findRequiredViewAsType(source, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvSubTitle = null;
    target.simpleDraweeView = null;
    target.tvContent = null;
    target.rlOptContainer = null;
    target.ivMoreOpt = null;
  }
}
