/*
 * Runs once the image button's permissions are granted. It hides the keyboard, then opens the
 * album picker, whose result onActivityResult sends as an image message.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import java.util.List;

class PermissionGrantedAction implements
        com.yanzhenjie.permission.Action<List<String>> {
    final PermissionImageClickListener listener;

    PermissionGrantedAction(PermissionImageClickListener listener) {
        this.listener = listener;
    }

    @Override public void onAction(List<String> permissions) {
        listener.activity.hideSoftInput();
        listener.activity.selectImg();
    }
}
