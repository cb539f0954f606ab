/*
 * Handles the title-bar share button by passing PureReviewActivity's static task fields to
 * shareReviewTask, which builds and shows the share popup.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.view.View;

class ShareTaskClickListener implements View.OnClickListener {
    final PureReviewActivity activity;

    ShareTaskClickListener(PureReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareReviewTask(PureReviewActivity.taskSelectId,PureReviewActivity.taskUserId,PureReviewActivity.taskBabyId,PureReviewActivity.taskMhmId,PureReviewActivity.taskTitle);
    }
}
