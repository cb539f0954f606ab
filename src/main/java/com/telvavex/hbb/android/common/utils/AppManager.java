/*
 * Keeps a process-wide, lock-guarded stack of live activities behind a lazily built singleton.
 * Callers push an activity on create, drop it on destroy, read the top, or finish everything at
 * once.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the app's open activities; BaseActivity adds each one on create and removes it on
 * destroy.
 */
public class AppManager {

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile AppManager sInstance;

    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (AppManager.class) {
                if (sInstance == null) {
                    sInstance = new AppManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void add(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        // Removes the given activity wherever it sits, not only from the top; an activity that
        // isn't in the stack is ignored.
        mActivities.remove(activity);
    }

    public synchronized int getSize() {
        return mActivities.size();
    }

    /**
     * The activity opened last, or null when none is open.
     */
    public synchronized Activity getTopCurrent() {
        return mActivities.isEmpty() ? null : mActivities.peek();
    }

    public synchronized void finishAll() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish only schedules destruction, so the stack is emptied here at once; later remove
        // calls for these activities find nothing and do nothing.
        mActivities.clear();
    }
}
