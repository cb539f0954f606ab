/*
 * Click listener that dismisses the MaterialDialog it was built with whenever the attached view is
 * clicked, whichever view that is.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * @des 关闭弹框
 */
class DismissDialogClickListener implements View.OnClickListener {
    final MessageBoxDetailActivity activity;
    final MaterialDialog dialog;

    DismissDialogClickListener(MessageBoxDetailActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
