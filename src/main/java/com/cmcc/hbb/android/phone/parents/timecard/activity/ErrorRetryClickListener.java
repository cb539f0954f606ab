/*
 * Handles the error-state retry button. It first puts the activity's empty layout back into its
 * loading state, then starts a new list request whose callback replaces that state with content,
 * empty or error.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;

class ErrorRetryClickListener implements View.OnClickListener {
    final TimecardListActivity activity;

    ErrorRetryClickListener(TimecardListActivity activity) {
        this.activity = activity;
    }

    @Override
    @FastClickBlock
    public void onClick(View v) {
        //开启加载框
        activity.mEmptyLayout.showLoading();
        //  发起请求
        activity.refreshData();
    }

}
