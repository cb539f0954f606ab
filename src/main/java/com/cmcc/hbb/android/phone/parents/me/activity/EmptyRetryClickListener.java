/*
 * Retry handler for the empty-state button that shows the EmptyLayout's loading view and then asks
 * MessageBoxActivity to reload the first page.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.view.View;

/**
 * 空页面重试：重新加载列表
 */
class EmptyRetryClickListener implements View.OnClickListener {

    final MessageBoxActivity activity;

    EmptyRetryClickListener(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mEmptyLayout.showLoading();
        activity.refreshData();
    }
}
