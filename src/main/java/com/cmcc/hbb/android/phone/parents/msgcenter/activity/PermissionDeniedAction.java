/*
 * Runs when the image button's runtime permission request is refused. It shows a long toast naming
 * the refused permissions, and when any of them is always denied it opens the settings dialog with
 * the camera-denied message.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

class PermissionDeniedAction implements
        com.yanzhenjie.permission.Action<List<String>> {

    final PermissionImageClickListener listener;

    PermissionDeniedAction(PermissionImageClickListener listener) {
        this.listener = listener;
    }

    @Override public void onAction(List<String> permissions) {
        // Permission.transformText turns the refused permissions into display labels, which are
        // joined with commas. For example, two refusals give "label1,label2" inside the toast
        // text.
        String dialogContent = TextUtils.join(",", Permission.transformText(listener.activity, permissions));
        SingletonToastUtils.showLongToast(listener.activity.getString(R.string.album_permission_denied_tips, dialogContent));
        // Check if there are any permissions that are always rejected.
        if (AndPermission.hasAlwaysDeniedPermission(listener.activity, permissions)) {
            // Show the user a specific dialog, lead to system setting.
            listener.activity.showSettingDialog(R.string.permission_camera_denied);
        }
    }
}
