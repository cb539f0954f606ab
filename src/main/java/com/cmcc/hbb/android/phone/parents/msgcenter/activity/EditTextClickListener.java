/*
 * A tap on the text field posts message 3, the activity's scroll-to-end code, after 50 ms,
 * bringing the newest message into view.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

class EditTextClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;

    EditTextClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mHandler.sendEmptyMessageDelayed(3, 50);
    }
}
