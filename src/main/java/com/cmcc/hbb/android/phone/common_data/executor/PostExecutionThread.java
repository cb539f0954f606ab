/*
 * Exposes the RxJava Scheduler an implementation picks, such as MainUI's main thread.
 */
package com.cmcc.hbb.android.phone.common_data.executor;

import rx.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
