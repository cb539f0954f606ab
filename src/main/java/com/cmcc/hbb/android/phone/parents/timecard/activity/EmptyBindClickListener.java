/*
 * Opens the card binding page when the empty-state button is tapped. It passes request code 1, the
 * same value as the activity's REQUEST_CODE_BIND, so the bind result comes back through the
 * activity's onActivityResult.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;

class EmptyBindClickListener implements View.OnClickListener {
    final TimecardListActivity activity;

    EmptyBindClickListener(TimecardListActivity activity) {
        this.activity = activity;
    }

    @FastClickBlock
    @Override
    public void onClick(View v) {
        //绑定 跳转
        BindTimecardActivity.showActivityForResult(activity, 1);
    }
}
