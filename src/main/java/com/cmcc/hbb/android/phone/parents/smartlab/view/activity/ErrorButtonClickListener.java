/*
 * Click handler for the error-state button; like the empty-state handler, it shows the loading
 * view and then reloads the device list.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

class ErrorButtonClickListener implements android.view.View.OnClickListener {
    final SmartLabListActivity activity;
    ErrorButtonClickListener(SmartLabListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.elayout.showLoading();
        activity.initData();
    }
}
