// Stand-in for Qiniu's Android SDK (see UploadManager): told how much of a file is sent (0 to 1).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
