/*
 * Clears the signed-in user's data: the application's stored user data and the database run
 * synchronously, and cache files are deleted on a background thread. clearAllCacheData runs both
 * steps in that order.
 */
package com.app.android.parents.base.utils;

import android.content.Context;

import com.app.android.parents.ParentApplication;
import com.app.android.parents.base.presenter.DBPresenter;
import com.app.cmandroid.common.utils.IOUtil;
import com.app.data.common.db.ProcessingDbHelper;

import java.util.List;

public class UserDataUtils {

    /**
     * 清除 sp 和数据库数据
     */
    public static void clearSpAndDBData() {
        ParentApplication.getInstance().clearUserDataOnLoginOut();
        DBPresenter dbPresenter = new DBPresenter();
        dbPresenter.clearAllDataFromDB();
    }

    /**
     * 清除所有缓存文件
     */
    public static void clearAllCacheData(final Context context) {
        clearSpAndDBData();
        clearFileCacheDataAsync(context);
    }

    public static void clearFileCacheDataAsync(final Context context) {
        // 异步删除缓存文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    clearFileCacheData(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void clearFileCacheData(Context context) {
        // Files attached to unsent moments are passed as exclusions, and the current time is
        // passed to each clear call.
        List<String> unDeleteFiles = ProcessingDbHelper.getAllUnSendMomentFiles();
        IOUtil.clearCacheFolder(context.getCacheDir(), unDeleteFiles, System.currentTimeMillis());
        // getExternalCacheDir can return null when shared storage is not available.
        IOUtil.clearCacheFolder(context.getExternalCacheDir(), unDeleteFiles, System.currentTimeMillis());
    }
}
