/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so work given this
 * scheduler delivers its results on the UI thread.
 */
package com.cmcc.hbb.android.phone.parents.base;

import com.telvavex.hbb.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @func 主线程
 */

public class MainUI implements PostExecutionThread{

    private static final String TAG = "MainUI";
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
