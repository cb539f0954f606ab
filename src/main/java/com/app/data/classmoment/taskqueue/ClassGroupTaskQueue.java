/*
 * Runs upload runnables one after another on a lazily created single-thread executor and records
 * each submitted client ID in a set, so callers can ask whether an ID is still queued or
 * uploading. IDs leave the set only through remove or destroy, not when the runnable finishes.
 */
package com.app.data.classmoment.taskqueue;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @描述：对于班级圈的上传会存在等待队列,方便查询正在上传的班级圈
 */
public class ClassGroupTaskQueue {

    private static ExecutorService sExecutorService;
    private static CopyOnWriteArraySet<Long> mCurrentUploadingIds;

    public static void execute(long clientID, Runnable runnable) {
        // Both fields are built together only while the executor is null, so after destroy the
        // next execute starts again with an empty ID set.
        if (sExecutorService == null) {
            mCurrentUploadingIds = new CopyOnWriteArraySet<>();
            sExecutorService = Executors.newSingleThreadExecutor();
        }
        mCurrentUploadingIds.add(clientID);
        sExecutorService.execute(runnable);
    }

    public static boolean isExist(long ID) {
        return mCurrentUploadingIds != null && mCurrentUploadingIds.contains(ID);
    }

    public static boolean remove(long ID) {
        return mCurrentUploadingIds != null && mCurrentUploadingIds.remove(ID);
    }

    public static void destroy() {
        sExecutorService = null;
        mCurrentUploadingIds = null;
    }
}
