/*
 * Binds a behavior-record row: after the base binding sets the shared fields, five views are found
 * in the row by id and cast to the holder's field types. unbind must mirror the constructor,
 * nulling exactly the fields set there.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

    public class HomeListAdapter$BehaviorRecordViewHolder_ViewBinding<T extends HomeListAdapter.BehaviorRecordViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
        @UiThread
        public   HomeListAdapter$BehaviorRecordViewHolder_ViewBinding(T holder, View view) {
            super(holder, view);
            // Unlike the attendance row, this row has a comment and a content text and no tag,
            // type or screen views, so its layout must hold these five ids.
            holder.tvSecondTitle = Utils.findRequiredViewAsType(view, R.id.tvSecondTitle, "field 'tvSecondTitle'", TextView.class);
            holder.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field 'tvComment'", TextView.class);
            holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
            holder.rlOptContainer = Utils.findRequiredViewAsType(view, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
            holder.ivMoreOpt = Utils.findRequiredViewAsType(view, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
        }

        @Override // com.cmcc.hbb.android.phone.parents.main.adapter.BaseHomeAdapter$BaseViewHolder_ViewBinding
        public void unbind() {
            // Cast once here and kept in a local, since super.unbind() is called before the
            // subclass fields are cleared.
            HomeListAdapter.BehaviorRecordViewHolder holder = (HomeListAdapter.BehaviorRecordViewHolder) this.target;
            super.unbind();
            // Dropping these references lets the row's views be freed even if the holder object is
            // kept.
            holder.tvSecondTitle = null;
            holder.tvComment = null;
            holder.tvContent = null;
            holder.rlOptContainer = null;
            holder.ivMoreOpt = null;
        }
    }
