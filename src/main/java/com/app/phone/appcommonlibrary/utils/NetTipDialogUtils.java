/*
 * Shows a no-network notice built from string resources in a MaterialDialog.
 */
package com.app.phone.appcommonlibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.app.cmandroid.widget.MaterialDialog;
import com.app.phone.appcommonlibrary.R;

/**
 * 网络错误弹框辅助类
 *
 */

public class NetTipDialogUtils {


    /**
     * 无网络时Dialog弹出
     *
     * @param context
     */
    public static void showOnNoNet(final Context context) {
        // Each call reads the title, message and button text again and builds a new dialog, so two
        // calls show two dialogs.
        Resources resources = context.getResources();
        String title = resources.getString(R.string.error_no_net_dialog_title);
        String msg = resources.getString(R.string.error_no_net_dialog_msg);
        String btnOk = resources.getString(R.string.action_no_net_dialog_ok);

        final MaterialDialog dialog = new MaterialDialog(context);

        dialog.setTitle(title)
                .setMessage(msg)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(btnOk, new View.OnClickListener() {
                    // The dialog is final so this listener can reach it; the button only closes
                    // it, and a tap outside closes it too.
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


}
