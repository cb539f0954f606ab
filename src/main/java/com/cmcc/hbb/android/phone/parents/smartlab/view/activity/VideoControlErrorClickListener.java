/*
 * Retry for the error state: shows the loading view, then calls refreshData, whose callback
 * replaces it with content, empty or error.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

class VideoControlErrorClickListener implements View.OnClickListener {

    final VideoControlActivity activity;

    VideoControlErrorClickListener(VideoControlActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.mEmptyLayout.showLoading();
        activity.refreshData();
    }
}
