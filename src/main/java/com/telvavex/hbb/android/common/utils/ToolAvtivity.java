/*
 * Decides whether the app is in the background by asking the activity manager for the most recent
 * running task and comparing its top activity's package with the app's own package.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Activity state helpers.
 */
public class ToolAvtivity {

    /**
     * True when the app's task is not the one in front, i.e. the app has been sent to the
     * background.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Only the single most recent task is fetched; a null manager, an empty list or a missing
        // top activity all count as foreground.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
