/*
 * Abstracts the RxJava scheduler on which a use case's results are observed.
 */
package com.app.cmandroid.commondata.executor;

import rx.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
