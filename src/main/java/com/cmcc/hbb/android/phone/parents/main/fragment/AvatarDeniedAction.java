/*
 * Reacts when avatar permissions are refused. It shows a long toast naming the refused permissions
 * as readable text. If any of them is refused for good, it opens the fragment's dialog that leads
 * to the system settings.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

class AvatarDeniedAction implements Action<List<String>> {
    final AvatarClickListener listener;

    AvatarDeniedAction(AvatarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions) {
        // The library turns permission identifiers into display names, joined with commas to fill
        // the tip string.
        String message = TextUtils.join(",", Permission.transformText(listener.fragment.getActivity(), permissions));
        SingletonToastUtils.showLongToast(listener.fragment.getString(R.string.album_permission_denied_tips, message));

        // 如果用户禁止了，并且选择了不再询问，那就去设置界面打开此权限。
        if (AndPermission.hasAlwaysDeniedPermission(listener.fragment.getActivity(), permissions)) {
            // The string resource is the message shown in the settings dialog built by
            // showSettingDialog.
            listener.fragment.showSettingDialog(R.string.permission_read_write_camea);
        }
    }
}
