/*
 * Positive-button handler for the delete-confirmation dialog. It closes the dialog, removes the
 * message from the conversation by id, and then asks the activity's handler to drop the matching
 * list row.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Message;
import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

class DeleteMessageClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;
    final MaterialDialog dialog;
    final String msgId;
    final int position;

    DeleteMessageClickListener(HuanxinChatActivity activity, MaterialDialog dialog, String msgId,
            int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.msgId = msgId;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        activity.mConversation.removeMessage(msgId);
        // What 2 equals the activity's MSG_WHAT_REMOVE_DATA, so the handler removes the adapter
        // row at arg1 on the main thread.
        Message msg = activity.mHandler.obtainMessage(2);
        msg.arg1 = position;
        activity.mHandler.sendMessage(msg);
    }
}
