/*
 * Supplies the Android main-thread scheduler as the post-execution thread. ParentApplication, for
 * example, uses it to deliver connectivity events on the UI thread.
 */
package com.app.android.parents.base;

import com.app.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Main UI Thread
 */
public class MainUI implements PostExecutionThread {
    private static final String TAG = "MainUI";

    public MainUI() {

    }

    @Override public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
