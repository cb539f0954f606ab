/*
 * Wires an attendance row's views into its holder. The constructor first lets the base binding
 * fill the shared fields, then looks up six views in the row by resource id and stores each in the
 * holder field of the same name. unbind clears those same six fields after the base unbind, so the
 * holder no longer refers to the row's views.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

    public class HomeListAdapter$AttendanceViewHolder_ViewBinding<T extends HomeListAdapter.AttendanceViewHolder> extends BaseHomeAdapter$BaseViewHolder_ViewBinding<T> {
        @UiThread
        public   HomeListAdapter$AttendanceViewHolder_ViewBinding(T holder, View view) {
            super(holder, view);
            // Each lookup is required: a missing id or a view of another class fails with an
            // exception whose message uses the quoted field name.
            holder.tvSecondTitle = Utils.findRequiredViewAsType(view, R.id.tvSecondTitle, "field 'tvSecondTitle'", TextView.class);
            holder.tvCommonScreen = Utils.findRequiredViewAsType(view, R.id.tvCommonScreen, "field 'tvCommonScreen'", TextView.class);
            holder.tvCommonType = Utils.findRequiredViewAsType(view, R.id.tvCommonType, "field 'tvCommonType'", TextView.class);
            holder.rlOptContainer = Utils.findRequiredViewAsType(view, R.id.rlOptContainer, "field 'rlOptContainer'", RelativeLayout.class);
            holder.ivMoreOpt = Utils.findRequiredViewAsType(view, R.id.ivMoreOpt, "field 'ivMoreOpt'", ImageView.class);
            holder.tvTag = Utils.findRequiredViewAsType(view, R.id.tvTag, "field 'tvTag'", TextView.class);
        }

        @Override // com.cmcc.hbb.android.phone.parents.main.adapter.BaseHomeAdapter$BaseViewHolder_ViewBinding
        public void unbind() {
            // The target is read before super.unbind() runs, so the fields below can still be
            // cleared whatever the base does to target.
            HomeListAdapter.AttendanceViewHolder holder = (HomeListAdapter.AttendanceViewHolder) this.target;
            super.unbind();
            holder.tvSecondTitle = null;
            holder.tvCommonScreen = null;
            holder.tvCommonType = null;
            holder.rlOptContainer = null;
            holder.ivMoreOpt = null;
            holder.tvTag = null;
        }
    }
