/*
 * Snapshot of one processing record's upload: a display percentage, a running total and total
 * size, a status code from the UPLOAD_STATUS_* constants, the moment entity and a per-key progress
 * map. Every field is public and also has a getter and setter, so both routes read and write the
 * same state. The map is a ConcurrentHashMap, so single entries can be updated from several
 * threads without outside locking.
 */
package com.app.data.classmoment.event;

import com.app.domain.classmoment.models.MomentEntity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UploadProgressEvent {
    /**
     * Status codes run from 1 to 6, and a new event starts at WAIT.
     */
    public static final int UPLOAD_STATUS_WAIT = 1;
    public static final int UPLOAD_STATUS_IMG_UPLOADING = 2;
    public static final int UPLOAD_STATUS_TEXT_UPLOADING = 3;
    public static final int UPLOAD_STATUS_COMPLETE = 4;
    public static final int UPLOAD_STATUS_FAIL = 5;
    public static final int UPLOAD_STATUS_CANCEL = 6;

    public long getProcessingDBId() {
        return processingDBId;
    }

    public void setProcessingDBId(long processingDBId) {
        this.processingDBId = processingDBId;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public MomentEntity getEntity() {
        return entity;
    }

    public void setEntity(MomentEntity entity) {
        this.entity = entity;
    }

    public ConcurrentMap<String, Long> getProgresses() {
        return progresses;
    }

    public void setProgresses(ConcurrentMap<String, Long> progresses) {
        this.progresses = progresses;
    }

    public long processingDBId;
    public int percent;//进度 显示使用
    /**
     * No code here computes percent from totalProgress and totalSize; a sender sets each one, so
     * for example 50 of 200 would be shown as 25.
     */
    public long totalProgress;
    public long totalSize;
    public int uploadStatus = UPLOAD_STATUS_WAIT;//取值见 UPLOAD_STATUS_* 常量
    public boolean isResend;//是否重新发送
    public MomentEntity entity;
    /**
     * Maps string keys to Long progress values; setProgresses can swap in any ConcurrentMap,
     * including null.
     */
    public ConcurrentMap<String, Long> progresses = new ConcurrentHashMap<>();
    public String classId;
}
