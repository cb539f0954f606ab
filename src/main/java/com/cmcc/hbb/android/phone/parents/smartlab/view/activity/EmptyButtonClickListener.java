/*
 * Click handler for the empty-state button of SmartLabListActivity: it puts the page back into its
 * loading view and asks for the device list again.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.view.View;

class EmptyButtonClickListener implements android.view.View.OnClickListener {
    final SmartLabListActivity activity;
    EmptyButtonClickListener(SmartLabListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.elayout.showLoading();
        activity.initData();
    }
}
