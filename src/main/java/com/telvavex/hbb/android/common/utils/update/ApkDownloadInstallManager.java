/*
 * Streams a file from a URL into a fixed file in the app's cache on a new thread per beginDown
 * call, posting a progress message each time the whole-number percentage changes, then hands the
 * finished file to the installer intent from FileProvider7. A failed download is logged and
 * nothing is installed.
 */
package com.telvavex.hbb.android.common.utils.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.telvavex.hbb.android.common.utils.FileProvider7;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.android.common.utils.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version's apk on a worker thread, reports the percentage to the handler
 * (what 0, arg1 the percentage) and opens the installer when the file is complete.
 */
public class ApkDownloadInstallManager {

    public static final int MSG_PROGRESS = 0;
    private static final String APK_NAME = "update.apk";

    private final Handler mHandler;
    private final Context mContext;

    public ApkDownloadInstallManager(Handler handler, Context context) {
        mHandler = handler;
        // The application context is kept so the worker thread does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    public void beginDown(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apkFile = download(url);
                if (apkFile != null) {
                    install(apkFile);
                }
            }
        }).start();
    }

    private File download(String url) {
        // External cache is used when present, else internal cache; every download overwrites the
        // same file name.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File apkFile = new File(dir, APK_NAME);
        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getContentLength is -1 when the server sends no length; then no progress messages go
            // out at all.
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // done is a long, so done * 100 stays exact for large files: 30,000,000 of
                    // 60,000,000 bytes gives 50, where 3,000,000,000 would be beyond int range.
                    int percent = (int) (done * 100 / total);
                    // Only changes are sent, so one download posts at most 101 messages.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        sendProgress(percent);
                    }
                }
            }
            out.flush();
            return apkFile;
        } catch (Exception e) {
            KLog.e("ApkDownloadInstallManager", "download failed: " + e.getMessage());
            // Any failure, including an HTTP error status making getInputStream throw, yields
            // null, and a possibly partial file is left in place.
            return null;
        } finally {
            IOUtil.closeQuietly(in);
            IOUtil.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void sendProgress(int percent) {
        if (mHandler != null) {
            // Messages are sent from the worker thread and handled on the handler's own thread.
            Message message = mHandler.obtainMessage(MSG_PROGRESS);
            message.arg1 = percent;
            mHandler.sendMessage(message);
        }
    }

    private void install(File apkFile) {
        try {
            mContext.startActivity(FileProvider7.getInstallIntent(mContext, apkFile));
        } catch (ActivityNotFoundException e) {
            KLog.e("ApkDownloadInstallManager", e.getMessage());
        }
    }
}
