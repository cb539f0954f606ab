/*
 * Binds three exciting-activity row views onto the holder after the base binding, then clears them
 * on unbind after the base fields.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$ExcitingActivityViewHolder_ViewBinding<T extends HomeListAdapter.ExcitingActivityViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public HomeListAdapter$ExcitingActivityViewHolder_ViewBinding(T holder, View view) {
        // Base binding sets the inherited fields first.
        super(holder, view);
        // Throws if the layout lacks this id or the view has another type; the string names the
        // field in that error.
        holder.simpleDraweeView = Utils.findRequiredViewAsType(view, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        holder.rlOptContainer = Utils.findRequiredViewAsType(view, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
        holder.ivMoreOpt = Utils.findRequiredViewAsType(view, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Holder is read from target before the base unbind runs, so its own fields can still be
        // cleared after.
        HomeListAdapter.ExcitingActivityViewHolder excitingActivityViewHolder = (HomeListAdapter.ExcitingActivityViewHolder) this.target;
        super.unbind();
        excitingActivityViewHolder.simpleDraweeView = null;
        excitingActivityViewHolder.rlOptContainer = null;
        excitingActivityViewHolder.ivMoreOpt = null;
    }
}
