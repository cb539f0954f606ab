// Stand-in for Qiniu's Android SDK (see UploadManager): asked while sending whether to stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
