/*
 * Builds and shows a one-button no-network dialog whose title, message and button text all come
 * from string resources.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.cmcc.hbb.android.phone.commonalbum.R;
import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * 相册弹框工具类
 */
public class AlbumDialogUtils {

    /**
     * 无网络时Dialog弹出
     */
    public static void showNoNetworkDialog(Context context) {
        Resources resources = context.getResources();
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(resources.getString(R.string.error_no_net_dialog_title))
                .setMessage(resources.getString(R.string.error_no_net_dialog_msg))
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(resources.getString(R.string.action_no_net_dialog_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The only button just closes the dialog. Tapping outside also closes it
                        // because canceled-on-touch-outside is set, and neither path runs any
                        // other action.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
