/*
 * Runs background work on a single shared ThreadPoolExecutor. The first call to getInstance
 * creates it, and it lives for the rest of the process.
 */
package com.telvavex.hbb.data.executor;

import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The one background thread pool that the use cases run on.
 */
public class JobExecutor implements ThreadExecutor {

    /**
     * With the unbounded LinkedBlockingQueue below, tasks beyond these three threads wait in the
     * queue. The pool adds a thread above the core size only when the queue refuses a task, so it
     * stays at three threads.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    /**
     * Ten seconds, applied only to threads above the core size.
     */
    private static final int KEEP_ALIVE_TIME = 10;

    private static JobExecutor sInstance;

    private final ThreadPoolExecutor threadPoolExecutor;

    /**
     * synchronized so that two threads calling at the same time cannot both see null and build two
     * pools.
     */
    public static synchronized JobExecutor getInstance() {
        if (sInstance == null) {
            sInstance = new JobExecutor();
        }
        return sInstance;
    }

    private JobExecutor() {
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    private int counter = 0;

                    @Override
                    public Thread newThread(Runnable runnable) {
                        // Threads are named android_0, android_1 and so on, in order of creation.
                        return new Thread(runnable, "android_" + counter++);
                    }
                });
    }

    @Override
    public void execute(Runnable runnable) {
        // Rejects null with IllegalArgumentException before the pool sees it; ThreadPoolExecutor
        // would throw NullPointerException instead.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }
}
