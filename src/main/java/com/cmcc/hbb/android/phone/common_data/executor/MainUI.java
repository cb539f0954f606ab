/*
 * Returns the Android main-thread scheduler through the single getScheduler method, which serves
 * both the local and the domain-layer PostExecutionThread.
 */
package com.cmcc.hbb.android.phone.common_data.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class MainUI implements PostExecutionThread,
        com.telvavex.hbb.domain.executor.PostExecutionThread {

    private static final String TAG = "MainUI";

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
