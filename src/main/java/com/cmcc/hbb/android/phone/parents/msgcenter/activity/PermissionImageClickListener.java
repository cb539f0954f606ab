/*
 * Click handler for the image button. It asks AndPermission for camera and record-audio
 * permissions at runtime, showing AlbumRuntimeRationale when a rationale is needed. The outcome
 * goes to PermissionGrantedAction or PermissionDeniedAction, and both reach the activity through
 * this listener's field.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.parents.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

class PermissionImageClickListener implements View.OnClickListener {

    final HuanxinChatActivity activity;

    PermissionImageClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is picked here; the album opens only from the granted callback.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .rationale(new AlbumRuntimeRationale(
                        activity.getString(R.string.album_permission_camera_rationale)))
                .onGranted(new PermissionGrantedAction(this))
                .onDenied(new PermissionDeniedAction(this))
                .start();
    }
}
