/*
 * Adds the confirm-receipt button to the base class-group holder's bindings and clears it again on
 * unbind.
 */
package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;

public class ClassGroupNotificationAdapter$NotificationViewHolder_ViewBinding<T extends ClassGroupNotificationAdapter.NotificationViewHolder> extends BaseClassGroupAdapter$BaseViewHolder_ViewBinding<T> {
    @UiThread
    public ClassGroupNotificationAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
        super(target, source);
        target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tvConfirmReceipt, "field 'tvConfirmReceipt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which clears this.target, so the button field can still be
        // nulled afterwards.
        ClassGroupNotificationAdapter.NotificationViewHolder target = (ClassGroupNotificationAdapter.NotificationViewHolder) this.target;
        super.unbind();
        target.tvConfirmReceipt = null;
    }
}
