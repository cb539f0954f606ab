/*
 * Positive-button handler for the settings dialog. It closes the dialog first, then opens the
 * permission settings screen through PermissionSetting so the denied permission can be granted
 * there.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;

class OpenSettingClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;
    final MaterialDialog dialog;

    OpenSettingClickListener(HuanxinChatActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PermissionSetting.startActivity(activity);
    }
}
