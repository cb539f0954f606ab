/*
 * Runs moment-posting jobs one at a time on a lazily created single-thread executor and keeps the
 * ids of posts in progress, so callers can ask whether an id is still queued and remove it when
 * done. Before the first execute call, isExist and remove both return false.
 */
package com.telvavex.hbb.data.classmoment.taskqueue;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发圈时候，任务队列
 */
public class ClassGroupTaskQueue {

    private static ExecutorService sExecutorService;
    private static CopyOnWriteArraySet<Long> mCurrentUploadingIds;

    public static void execute(long id, Runnable command) {
        if (sExecutorService == null) {
            mCurrentUploadingIds = new CopyOnWriteArraySet<>();
            sExecutorService = Executors.newSingleThreadExecutor();
        }
        // The id is recorded before the job is submitted, so isExist already reports true while
        // the job waits in the queue.
        mCurrentUploadingIds.add(id);
        sExecutorService.execute(command);
    }

    //id是否存在
    public static boolean isExist(long id) {
        return mCurrentUploadingIds != null && mCurrentUploadingIds.contains(id);
    }

    /**
     * remove id
     *
     * @return 是否删除成功
     */
    public static boolean remove(long id) {
        return mCurrentUploadingIds != null && mCurrentUploadingIds.remove(id);
    }

    public static void destroy() {
        sExecutorService = null;
        mCurrentUploadingIds = null;
    }
}
