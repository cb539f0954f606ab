/*
 * Extends the row binding with the edit icon and invite code views, which only the main baby row
 * has. Unbind clears these two fields after the parent clears the shared ones.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class MineBabyAdapter$MainBabyViewHolder_ViewBinding<T extends MineBabyAdapter.MainBabyViewHolder> extends MineBabyAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public MineBabyAdapter$MainBabyViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder must be read before super.unbind, which nulls this.target; clearing the
        // fields afterwards would otherwise hit null.
        T target = this.target;
        // Throws if bindings were already cleared, so a repeated call stops before touching the
        // fields below.
        super.unbind();

        target.ivEdit = null;
        target.tvInviteCode = null;
    }
}
