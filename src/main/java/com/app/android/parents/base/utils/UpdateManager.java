/*
 * Checks the server for a newer app build and offers it in a dialog. checkUpdate asks
 * VersionPresenter for the latest version with this object as the callback. onSuccess and onFail
 * first forward to the optional listener, then show the dialog if the server build is above the
 * installed versionCode. When isShowDialog is false, an up-to-date result or a failure also shows
 * a toast; when it is true, those outcomes stay silent.
 */
package com.app.android.parents.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.android.parents.R;
import com.app.android.parents.base.IVersionView;
import com.app.android.parents.base.presenter.VersionPresenter;
import com.app.cmandroid.common.utils.update.HbbAppDownloadManager;
import com.app.cmandroid.widget.MaterialDialog;
import com.app.data.common.responseentity.VersionEntity;

public class UpdateManager
        implements IVersionView {
    private boolean mIsShowDialog;
    private IVersionView mIVersionView;
    private MaterialDialog updateDialog;
    private Context context;
    /**
     * Set once a forced download starts, so further taps on the update button do not start a
     * second download.
     */
    private boolean isLoading = false;
    /**
     * The no-argument constructor binds this handler to the Looper of the thread that builds the
     * object; any message with what 0 shows its arg1 as a short toast, and the handler is handed
     * to the download manager.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(context, "" + msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate(boolean isShowDialog) {
        checkUpdate(isShowDialog, null);
    }

    public void checkUpdate(boolean isShowDialog, IVersionView iVersionView) {
        mIsShowDialog = isShowDialog;
        mIVersionView = iVersionView;
        VersionPresenter presenter = new VersionPresenter();
        presenter.getLatestVersion(context.getPackageName(), this);
    }

    /*
     * 是否有新版本
     */
    public boolean hasNewVersion(int newVersion) {
            // getVersionCode falls back to 0, so after a failed lookup any positive build counts
            // as new; for example, an installed 120 and a server build of 125 return true.
            return getVersionCode()< newVersion;
    }

    public int getVersionCode() {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    public String getVersionName() {
        String versionName = "0";

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return versionName;
    }


    // 显示更新dialog
    public void showDialog(final VersionEntity entity) {
        updateDialog = new MaterialDialog(context);
        final boolean isChangeLogNull = android.text.TextUtils.isEmpty(entity.getChangelog());
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCanCelable(false);
        updateDialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first back press, so with the two flags above the
                // dialog can close only through its buttons.
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        });
        String title = context.getString(R.string.update_title);
        // Each "$" in the title template becomes the short version followed by the formatted build
        // string.
        title = title.replace("$",entity.getVersionShort() + context.getString(R.string.msg_build_num,entity.getBuild()));
        updateDialog.setTitle(title);

        // The server content is shown only when both the changelog and the content are non-empty.
        if (isChangeLogNull || android.text.TextUtils.isEmpty(entity.getContent())) {
            updateDialog.setMessage(R.string.update_no_message);
        } else {
            updateDialog.setMessage(entity.getContent());
        }
        updateDialog.setPositiveButton(R.string.update_now,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HbbAppDownloadManager downloadManager = new HbbAppDownloadManager(handler, context);
                // An update is forced only when it has a changelog and the force flag; any other
                // update closes the dialog and downloads in the background.
                if (isChangeLogNull || !entity.isForce_update()) {// 没有说明或非强制更新时关闭dialog
                    updateDialog.dismiss();
                } else {
                    if (isLoading) {
                        return;
                    }
                    isLoading = true;
                    updateDialog.setMessage("正在下载...");
                }
                downloadManager.beginDown(entity.getInstall_url());
                // Cleared on both paths; on the forced path the dialog stays on screen with the
                // downloading text, and the isLoading check stops a second tap before this field
                // is used again.
                updateDialog = null;
            }
        });
        // The later button is added under the same condition, so a forced update offers no way to
        // skip it.
        if (android.text.TextUtils.isEmpty(entity.getChangelog()) || !entity.isForce_update()) {
            updateDialog.setNegativeButton(R.string.update_later,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    updateDialog = null;
                }
            });
        }

        updateDialog.show();
    }

    @Override
    public void onSuccess(VersionEntity entity) {
        if (mIVersionView != null) {
            mIVersionView.onSuccess(entity);
        }

        if (hasNewVersion(entity.getBuild())) {
            showDialog(entity);
        } else {
            if (!mIsShowDialog) {
                SingletonToastUtils.showToast(R.string.update_newest);
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        if (mIVersionView != null) {
            mIVersionView.onFail(e);
        }

        if (!mIsShowDialog) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }
}
