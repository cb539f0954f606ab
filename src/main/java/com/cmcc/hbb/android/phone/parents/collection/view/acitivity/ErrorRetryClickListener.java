/*
 * Retry button on the error state: switches the overlay back to its loading view, then reloads the
 * first page through refreshData.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {
    final CollectionListActivity activity;

    ErrorRetryClickListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    // Repeated fast clicks are filtered by FastClickBlockAspect.
    @Override
    public void onClick(View v) {
        activity.mEmptyLayout.showLoading();
        activity.refreshData();
    }
}
