/*
 * Receives per-file upload progress, keeps each file's latest byte count in the shared event's
 * map, and sums the counts into a running total that never goes down. The same event object is
 * posted again as a sticky EventBus event no more often than about every 32 ms, or whenever the
 * total equals the expected size.
 */
package com.telvavex.hbb.data.classmoment.listener;

import com.cmcc.hbb.android.phone.common_data.okhttp.ProgressListener;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class UploadProgressListener implements ProgressListener{
    public UploadProgressEvent mProgressEvent;
    /**
     * Set when the listener is created, so the first callback posts only if more than 32 ms have
     * passed since then or the upload is complete.
     */
    private long mLastUpdateTime = System.currentTimeMillis();
    public UploadProgressListener(UploadProgressEvent event) {
        mProgressEvent = event;
    }
    @Override
    public void onProgress(String filePath, long progress, long totalSize, int index, boolean isEnd) {
        // 更新上传进度
        mProgressEvent.progresses.put(filePath, progress);
        // 计算总进度
        long totalProgress = 0L;
        for (Long itemProgress:mProgressEvent.progresses.values()) {
            totalProgress += itemProgress;
        }
        // The total only moves forward: if 800 is stored and the new sum is 500, the stored total
        // stays 800.
        if (totalProgress >= mProgressEvent.totalProgress) {
            mProgressEvent.totalProgress = totalProgress;
        }
        // 进度增长超过32ms或者上传结束才发送进度汇总
        boolean isFull = mProgressEvent.totalProgress == mProgressEvent.totalSize;
        if (isFull || System.currentTimeMillis() - mLastUpdateTime > 32) {
            mLastUpdateTime = System.currentTimeMillis();
            KLog.d("chwfff", "totalProgress:" + mProgressEvent.totalProgress + ",totalSize:" + mProgressEvent.totalSize);
            EventBus.getDefault().postSticky(mProgressEvent);
        }
    }
}
