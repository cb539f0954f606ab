/*
 * Supplies Android's main-thread scheduler as the PostExecutionThread, so subscribers get results
 * on the UI thread.
 */
package com.app.cmandroid.commondata.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class MainUI implements PostExecutionThread {
    private static final String TAG = "MainUI";

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
