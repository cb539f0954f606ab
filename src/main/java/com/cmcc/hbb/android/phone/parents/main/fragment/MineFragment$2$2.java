package com.cmcc.hbb.android.phone.parents.main.fragment;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Grant callback for that request; photo selection starts only after every permission is granted.
 */
class MineFragment$2$2 implements Action<List<String>> {
    final /* synthetic */ MineFragment$2 clickListener;

    MineFragment$2$2(MineFragment$2 listener) {
        this.clickListener = listener;
    }

    public void onAction(List<String> list) {
        this.clickListener.fragment.selectPhoto();
    }
}
