/*
 * Once the avatar permissions are granted, opens the fragment's photo picker, whose result returns
 * through onActivityResult with request code 22.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.yanzhenjie.permission.Action;

import java.util.List;

class AvatarGrantedAction implements Action<List<String>> {
    final AvatarClickListener listener;

    AvatarGrantedAction(AvatarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions) {
        listener.fragment.selectPhoto();
    }
}
