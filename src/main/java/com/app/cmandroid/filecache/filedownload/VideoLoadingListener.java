/*
 * Callbacks for a video load, reporting either the finished file's key and path or the URL that
 * failed.
 */
package com.app.cmandroid.filecache.filedownload;

public interface VideoLoadingListener {
    void onLoadingComplete(String key, String filePath);
    void onLoadingFailed(String url);
}
