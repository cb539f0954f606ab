/*
 * Handles the error-layout retry button: it reloads only while mCanReload is true, then clears it
 * and starts the five-second timer that restores it.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final PureReviewActivity activity;

    ReloadClickListener(PureReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCanReload) {
            activity.loadUrl();
            activity.mCanReload = false;
            activity.countDownTimer.start();
        }
    }
}
