/*
 * Shows a two-button dialog before the permission library asks again, and hands the user's choice
 * back through the RequestExecutor it was given. The message is fixed at construction, so one
 * instance shows the same text for every request, whatever permissions list is passed in.
 */
package com.cmcc.hbb.android.phone.commonalbum.permission;

import android.content.Context;
import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 再次申请权限前的说明：用户同意后继续申请，取消则放弃
 */
public class AlbumRuntimeRationale implements Rationale<List<String>> {
    private final String mMessage;

    public AlbumRuntimeRationale(String message) {
        this.mMessage = message;
    }

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(mMessage)
                .setPositiveButton(context.getString(android.R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button dismisses the dialog first and then either resumes the
                        // pending request with execute() or gives it up with cancel().
                        dialog.dismiss();
                        executor.execute();
                    }
                })
                .setNegativeButton(context.getString(android.R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        executor.cancel();
                    }
                })
                .show();
    }
}
