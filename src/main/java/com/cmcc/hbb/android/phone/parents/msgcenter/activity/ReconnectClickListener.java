/*
 * Handles taps on the reconnect link in the IM error bar by asking the activity to restart the IM
 * service.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

class ReconnectClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;

    ReconnectClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startIMService();
    }
}
