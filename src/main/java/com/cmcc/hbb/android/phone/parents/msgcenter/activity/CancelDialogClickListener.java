/*
 * Negative-button handler for the delete-confirmation dialog. It only dismisses the dialog it was
 * built with and leaves the conversation unchanged.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class CancelDialogClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    CancelDialogClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
