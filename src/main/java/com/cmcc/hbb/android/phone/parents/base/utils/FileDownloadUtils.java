/*
 * Downloads a URL through the system DownloadManager into the public Downloads folder. If the
 * download provider is disabled, it passes the URL to another app with a view intent instead.
 * Listeners are chained on after construction: a completion receiver opens finished files, and a
 * content observer sends download progress to a caller's Handler. startDownload sets the id and
 * manager that the observer queries, so progress is only meaningful after something has been
 * enqueued. unRegister detaches both listeners.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.telvavex.hbb.android.common.utils.KLog;

public class FileDownloadUtils {
    private static final String TAG = "FileDownloadUtils";
    /**
     * Message.what for progress messages: arg1 is the bytes downloaded so far, arg2 the total
     * bytes, and obj the status boxed as an Integer.
     */
    public static final int DOWNLOAD_PROGRESS_WHAT = 1;

    private Context mContext;
    /**
     * Holds -1 until startDownload enqueues a download. Each later call overwrites it, so the
     * observer tracks only the newest download.
     */
    private long mDownloadId = -1;
    private DownloadChangeObserver mDownloadChangeObserver;
    private DownloadCompleteReceiver mDownloadCompleteReceiver;

    private DownloadManager mDownloadManager;

    public FileDownloadUtils(Context context) {
        // Only the application context is kept, which is why the activity starts in this class add
        // FLAG_ACTIVITY_NEW_TASK.
        this.mContext = context.getApplicationContext();
    }

    public FileDownloadUtils registerDownloadCompleteReceiver() {
        this.mDownloadCompleteReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mContext.registerReceiver(mDownloadCompleteReceiver, intentFilter);
        return this;
    }

    public FileDownloadUtils registerDownloadChangeObserver(Handler handler) {
        this.mDownloadChangeObserver = new DownloadChangeObserver(handler);
        // Passing true also watches descendant URIs, so a change to any download row triggers
        // onChange. updateView then narrows the query to mDownloadId.
        mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadChangeObserver);
        return this;
    }

    public void unRegister() {
        if (null != mDownloadCompleteReceiver) {
            mContext.unregisterReceiver(mDownloadCompleteReceiver);
        }
        if (null != mDownloadChangeObserver) {
            mContext.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
        }
    }

    public void startDownload(String url, String extensionName) {
        // The extension is lowercased before the MimeTypeMap lookup, so "PDF" is looked up as
        // "pdf". An unknown extension gives a null mimetype, and the overload then leaves the
        // request's type unset.
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionName.toLowerCase());
        startDownload(url, null, null, mimetype);
    }

    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype) {
        // When the provider is disabled, nothing is enqueued, no id is recorded and no toast is
        // shown.
        if (isDownloadManagerDisable()) {
            downloadBySystemApp(url);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if(!TextUtils.isEmpty(mimetype)) {
            request.setMimeType(mimetype);
        }
        // Forwards the cookie header from the WebView cookie store for this URL along with the
        // request.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        if (!TextUtils.isEmpty(userAgent)) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        // 设置下载文件存放路径
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // The name guessed from the URL, content disposition and mimetype is used both as the
        // notification title and as the file name in Downloads. For example, a URL ending in
        // /report.pdf with no disposition gives report.pdf.
        request.setTitle(fileName); // 默认title
        request.setDescription("风车文件下载中...");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadId = mDownloadManager.enqueue(request);
        Toast.makeText(mContext, "开始下载...", Toast.LENGTH_LONG).show();
    }

    // 下载管理服务是否被关闭
    public boolean isDownloadManagerDisable() {
        // Reads the enabled state of the system downloads provider. Any of the three disabled
        // states returns true; the default and enabled states return false.
        int flag = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        if (flag == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || flag == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || flag == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            return true;
        }
        return false;
    }

    public void downloadBySystemApp(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.d(TAG, null != intent ? intent.toUri(0) : null);
            if (null != intent && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // The id comes from the broadcast and is not compared with mDownloadId.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                KLog.d(TAG, "downloadId:" + downloadId);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String mimetype = manager.getMimeTypeForDownloadedFile(downloadId);
                KLog.d(TAG, "mimetype:" + mimetype);
                if (TextUtils.isEmpty(mimetype)) {
                    mimetype = "*/*";
                }
                Uri uri = manager.getUriForDownloadedFile(downloadId);
                KLog.d(TAG, "uri:" + uri);
                if (null != uri) {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(uri, mimetype);
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        KLog.d(TAG, "no activity to open:" + e.getMessage());
                    }
                }
            }
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        private Handler mHandler;

        public DownloadChangeObserver(Handler handler) {
            super(handler);
            this.mHandler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateView();
        }

        private void updateView() {
            // These defaults are sent when the query finds no row. For example, while mDownloadId
            // is still -1 the filter matches nothing.
            int[] bytesAndStatus = new int[]{-1, -1, 0};
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
            Cursor cursor = null;
            try {
                cursor = mDownloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    //已经下载的字节数
                    bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    //总需下载的字节数
                    bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    //状态所在的列索引
                    bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            KLog.d(TAG, "下载进度:" + bytesAndStatus[0] + "/" + bytesAndStatus[1]);
            // For example, 512000 of 1024000 bytes arrives as arg1=512000 and arg2=1024000.
            Message message = mHandler.obtainMessage(DOWNLOAD_PROGRESS_WHAT, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]);
            mHandler.sendMessage(message);
        }
    }

}
