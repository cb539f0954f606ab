/*
 * Sums the latest byte count reported for each upload tag into one shared UploadProgressEvent and
 * posts it as a sticky EventBus event, only for the class in GlobalConstants.classId. The per-tag
 * map holds one value per tag, so repeated reports replace rather than add.
 */
package com.app.data.classmoment.listener;

import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.okhttp.ProgressListener;
import com.app.cmandroid.commondata.utils.KLog;
import com.app.data.classmoment.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传进度监听事件
 */
public class UploadProgressListener implements ProgressListener {

    /**
     * Starts at construction time, so the first report posts only after 32 ms or once the upload
     * is complete.
     */
    private long mLastUpdateTime = System.currentTimeMillis();

    public UploadProgressEvent mProgressEvent;

    public UploadProgressListener(UploadProgressEvent progressEvent) {
        mProgressEvent = progressEvent;
    }

    @Override
    public void onProgress(String tag, long currentBytes, long contentLength, int percent, boolean done) {

        long totalProgress = 0;
        mProgressEvent.progresses.put(tag, Long.valueOf(currentBytes));
        for (long oneImgProgress : mProgressEvent.progresses.values()) {
            totalProgress += oneImgProgress;
        }

        // The stored total only rises, so a tag later reporting a smaller count does not move the
        // published progress backward.
        if (totalProgress >= mProgressEvent.totalProgress) {
            mProgressEvent.totalProgress = totalProgress;
        }

        // 上传完成或距上次通知超过32ms时才发送进度事件
        if (mProgressEvent.classId.equals(GlobalConstants.classId) &&
                (mProgressEvent.totalProgress == mProgressEvent.totalSize || System.currentTimeMillis() - mLastUpdateTime > 32)) {
            mLastUpdateTime = System.currentTimeMillis();
            KLog.d("chwfff", "totalProgress:" + mProgressEvent.totalProgress + ",totalSize:" + mProgressEvent.totalSize);
            EventBus.getDefault().postSticky(mProgressEvent);
        }
    }
}
