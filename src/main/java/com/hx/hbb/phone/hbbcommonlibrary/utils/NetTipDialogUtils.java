/*
 * Shows a no-network notice in a dialog that closes on its button or on a touch outside.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hx.hbb.phone.hbbcommonlibrary.R;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * 显示无网络 提示窗口工具类
 */
public class NetTipDialogUtils {

    /**
     * Each call builds and shows a new dialog from string resources of the given context.
     */
    public static void showOnNoNet(Context context) {
        Resources res = context.getResources();
        String title = res.getString(R.string.error_no_net_dialog_title);
        String msg = res.getString(R.string.error_no_net_dialog_msg);
        String btnTxt = res.getString(R.string.action_no_net_dialog_ok);
        // Final so the button listener can capture it and dismiss this same dialog.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(title)
                .setMessage(msg)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(btnTxt, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
