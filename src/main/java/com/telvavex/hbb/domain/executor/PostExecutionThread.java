/*
 * Returns an RxJava Scheduler, which use cases take alongside a ThreadExecutor.
 */
package com.telvavex.hbb.domain.executor;

import rx.Scheduler;

/**
 * 执行结果线程。
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
