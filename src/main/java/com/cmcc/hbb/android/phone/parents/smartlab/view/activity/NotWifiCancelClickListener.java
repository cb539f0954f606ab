/*
 * Handles the cancel button of the mobile-data warning dialog by dismissing the dialog and closing
 * the player screen without loading anything.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

class NotWifiCancelClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    NotWifiCancelClickListener(VideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
