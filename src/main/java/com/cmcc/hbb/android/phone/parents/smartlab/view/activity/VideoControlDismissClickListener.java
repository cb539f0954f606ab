/*
 * Dismisses the given MaterialDialog on click; it serves as the positive button of the activity's
 * message dialog.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class VideoControlDismissClickListener implements View.OnClickListener {

    final MaterialDialog dialog;

    VideoControlDismissClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
