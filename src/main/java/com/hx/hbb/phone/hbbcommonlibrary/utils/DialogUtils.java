/*
 * Static helpers for simple dialogs: the no-network case is handed to NetTipDialogUtils, and a
 * plain message is shown in a MaterialDialog with a single OK button.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import android.content.Context;
import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

/**
 * Simple one-button dialogs.
 */
public class DialogUtils {

    public static void showNoNetworkDialog(Context context) {
        NetTipDialogUtils.showOnNoNet(context);
    }

    /**
     * Shows the message with an OK button that closes the dialog.
     */
    public static void showMessageDialog(Context context, String message) {
        // Declared final so the click listener can dismiss this same dialog; touching outside
        // closes it too.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(message)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(context.getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
