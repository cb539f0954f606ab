/*
 * Describes the progress of one upload: per-key long progress values in a concurrent map, running
 * totals, a percent and a status code from the constants below. The map is a ConcurrentHashMap, so
 * entries can be put from several threads without outside locking; the other fields are plain
 * public fields with no synchronisation.
 */
package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UploadProgressEvent {

    /**
     * WAIT 等待上传
     * IMG_UPLOADING 图片上传中
     * TEXT_UPLOADING 文字上传中
     * COMPLETE 全部上传完成
     * FAIL 上传失败
     */
    public static final int UPLOAD_STATUS_WAIT = 1;
    public static final int UPLOAD_STATUS_IMG_UPLOADING = 2;
    public static final int UPLOAD_STATUS_TEXT_UPLOADING = 3;
    public static final int UPLOAD_STATUS_COMPLETE = 4;
    public static final int UPLOAD_STATUS_FAIL = 5;
    public static final int UPLOAD_STATUS_CANCEL = 6;

    /**
     * ConcurrentHashMap rejects null keys and values, so every key and Long put here must be
     * non-null.
     */
    public ConcurrentMap<String, Long> progresses = new ConcurrentHashMap<String, Long>();
    public ClassGroupEntity entity;
    public long processingDBId;
    public String unique_id;
    /**
     * Stored as given; setPercent does not derive it from totalProgress and totalSize.
     */
    public int percent;
    public long totalProgress;
    public long totalSize;
    /**
     * Starts at UPLOAD_STATUS_WAIT (1) until a setter or direct assignment changes it.
     */
    public int uploadStatus = UPLOAD_STATUS_WAIT;
    public boolean isResend;
    public int publish_type;
    public String sync_to_class;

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

    public ClassGroupEntity getEntity() {
        return entity;
    }

    public void setEntity(ClassGroupEntity entity) {
        this.entity = entity;
    }

    public ConcurrentMap<String, Long> getProgresses() {
        return progresses;
    }

    /**
     * Replaces the map reference, so code still holding the old map from getProgresses no longer
     * sees later updates.
     */
    public void setProgresses(ConcurrentMap<String, Long> progresses) {
        this.progresses = progresses;
    }
}
