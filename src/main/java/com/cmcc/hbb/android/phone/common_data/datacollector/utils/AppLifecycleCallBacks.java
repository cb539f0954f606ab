/*
 * One shared instance counts activity starts and stops to answer whether the app is in front,
 * remembers the last resumed screen, and stores a touch time that callers feed through
 * touchAnyView.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Follows the app's activities for the collector: which screen is in front, how many are started,
 * and when the user last touched the screen.
 */
public class AppLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {

    private static AppLifecycleCallBacks sInstance;

    /**
     * Started minus stopped activities; initLifecycle must run before any activity starts, or a
     * stop without a counted start can drive it below zero.
     */
    private int mStartedCount;
    private String mCurrentActivity;
    private long mLastTouchTime;

    public static synchronized AppLifecycleCallBacks getInstance() {
        if (sInstance == null) {
            sInstance = new AppLifecycleCallBacks();
        }
        return sInstance;
    }

    public void initLifecycle(Application application) {
        // Unregistering first keeps a repeated call from adding a second registration that would
        // count every start twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Only the time is kept; the event is ignored.
     */
    public void touchAnyView(MotionEvent event) {
        mLastTouchTime = System.currentTimeMillis();
    }

    public boolean isForeground() {
        return mStartedCount > 0;
    }

    public String getCurrentActivity() {
        return mCurrentActivity;
    }

    public long getLastTouchTime() {
        return mLastTouchTime;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not cleared on pause, so it still names the last screen while the app is in the
        // background.
        mCurrentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
