/*
 * Handles a refused camera or storage request. It shows a long toast naming the refused
 * permissions and, when any of them was refused permanently, asks MineFragment to show its
 * settings dialog. It reaches the fragment through the listener that started the request.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Denial callback for the camera and storage request started from MineAvatarClickListener.
 */
class MineAvatarDeniedAction implements Action<List<String>> {
    final MineAvatarClickListener listener;

    MineAvatarDeniedAction(MineAvatarClickListener listener) {
        this.listener = listener;
    }

    public void onAction(List<String> permissions) {
        // The denied permission names are turned into readable text and joined with commas into
        // the tip.
        String message = this.listener.fragment.getString(R.string.album_permission_denied_tips, new Object[]{TextUtils.join(",", Permission.transformText(this.listener.fragment.getActivity(), permissions))});
        // The toast is shown on every denial, before the permanent-denial check runs.
        SingletonToastUtils.showLongToast(message);
        // The settings dialog appears only when a permission was denied for good, since the system
        // prompt cannot be shown again then.
        if (AndPermission.hasAlwaysDeniedPermission(this.listener.fragment.getActivity(), permissions)) {
            MineFragment mineFragment = this.listener.fragment;
            // The settings dialog is given the string resource that explains the read, write and
            // camera permissions.
            mineFragment.showSettingDialog(R.string.permission_read_write_camea);
        }
    }
}
