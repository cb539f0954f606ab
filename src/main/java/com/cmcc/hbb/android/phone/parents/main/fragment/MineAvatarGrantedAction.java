/*
 * Calls MineFragment.selectPhoto through the listener that started the permission request, once
 * AndPermission reports the request as granted.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Grant callback for that request; photo selection starts only after every permission is granted.
 */
class MineAvatarGrantedAction implements Action<List<String>> {
    final MineAvatarClickListener listener;

    MineAvatarGrantedAction(MineAvatarClickListener listener) {
        this.listener = listener;
    }

    public void onAction(List<String> list) {
        this.listener.fragment.selectPhoto();
    }
}
