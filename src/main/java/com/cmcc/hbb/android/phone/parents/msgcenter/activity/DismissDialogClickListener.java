/*
 * Negative-button handler for the dialog built by showSettingDialog. It only dismisses that
 * dialog, so the user stays in the chat with the permission still missing.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    DismissDialogClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
