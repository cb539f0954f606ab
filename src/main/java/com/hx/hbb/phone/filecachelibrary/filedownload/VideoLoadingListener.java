/*
 * Receives a load's outcome: the url with its local file path, or the url alone on failure.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

/**
 * @desc VideoLoader的监听接口
 */
public interface VideoLoadingListener {

    void onLoadingComplete(String url, String file);

    void onLoadingFailed(String url);
}
