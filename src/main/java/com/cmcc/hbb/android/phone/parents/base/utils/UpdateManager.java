/*
 * Asks VersionPresenter for the latest version, with itself as the callback view. If the server
 * build is higher than the installed versionCode, it shows an update dialog. checkUpdate stores a
 * quiet flag and an optional extra listener, and that listener is notified first on success or
 * failure. Confirming the dialog starts an APK download through ApkDownloadInstallManager, which
 * reports to the internal handler.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IVersionView;
import com.cmcc.hbb.android.phone.parents.base.presenter.VersionPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.view.dialog.UpdataVersionDialog;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.update.ApkDownloadInstallManager;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

public class UpdateManager implements IVersionView {

    private Context context;

    private UpdataVersionDialog mUpdataVersionDialog;
    private IVersionView mIVersionView;

    /**
     * Set when a download starts from the dialog whose updateType is 2. After that, further submit
     * taps return early.
     */
    private boolean isLoading = false;
    /**
     * When true, the up-to-date and network-failure toasts are suppressed.
     */
    private boolean mIsShowDialog;

    /**
     * Uses the looper of the thread that constructs UpdateManager. A message with what 0 shows
     * arg1 as a toast; all other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    Toast.makeText(UpdateManager.this.context, "" + msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                default:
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
        new VersionPresenter().getLatestVersion(this);
    }

    public boolean hasNewVersion(int build) {
        // For example, installed versionCode 41 and build 42 gives true. If the package lookup
        // fails, versionCode stays 0, so any positive build counts as new.
        return getVersionCode() < build;
    }

    public int getVersionCode() {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public String getVersionName() {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "0";
        try {
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void showDialog(final VersionEntity entity) {
        mUpdataVersionDialog = new UpdataVersionDialog(context);
        mUpdataVersionDialog.show();
        if (TextUtils.isEmpty(entity.getContent())) {
            mUpdataVersionDialog.setText(R.string.update_no_message);
        } else {
            mUpdataVersionDialog.setText(entity.getContent());
        }
        // The cancel button is made visible only when updateType is not 2.
        if (entity.getUpdateType() != 2) {
            mUpdataVersionDialog.setCancleVisibility(View.VISIBLE);
        }
        KLog.e(entity.getUpdateType());
        mUpdataVersionDialog.setOnClickView(new UpdataVersionDialog.onClickView() {
            @Override
            public void onCancleOnClickListener() {
                mUpdataVersionDialog.dismiss();
                mUpdataVersionDialog = null;
            }

            @Override
            public void onSubmitOnClickListener() {
                ApkDownloadInstallManager apkDownloadInstallManager = new ApkDownloadInstallManager(handler, context);
                // When updateType is not 2, the dialog closes and the download begins. When it is
                // 2, the dialog stays open with a downloading message, and isLoading ignores
                // repeated taps.
                if (entity.getUpdateType() != 2) {
                    mUpdataVersionDialog.dismiss();
                } else {
                    if (isLoading) {
                        return;
                    } else {
                        isLoading = true;
                        mUpdataVersionDialog.setText(R.string.update_downloding);
                    }
                }
                apkDownloadInstallManager.beginDown(entity.getAppDownloadUrl());
                mUpdataVersionDialog = null;
            }
        });
    }

    @Override
    public void onSuccess(VersionEntity entity) {
        if (null != mIVersionView) {
            mIVersionView.onSuccess(entity);
        }
        // A newer build always shows the dialog, whatever mIsShowDialog is; that flag only decides
        // the up-to-date toast.
        if (hasNewVersion(entity.getBuild())) {
            showDialog(entity);
        } else {
            if (!mIsShowDialog) {
                SingletonToastUtils.showToast(R.string.update_newest);
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        if (null != mIVersionView) {
            mIVersionView.onFail(throwable);
        }
        if (!mIsShowDialog) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }
}
