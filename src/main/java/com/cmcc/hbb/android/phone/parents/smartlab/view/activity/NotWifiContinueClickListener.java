/*
 * Handles the continue button of the mobile-data warning dialog by dismissing the dialog and
 * starting the server check that leads to playback.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

class NotWifiContinueClickListener implements View.OnClickListener {

    final VideoPlayerActivity activity;

    NotWifiContinueClickListener(VideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.loadData();
    }
}
