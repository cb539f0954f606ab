/*
 * Asks the system's activity manager for the running processes and reports whether one belonging
 * to this package is at foreground importance. When the manager or its process list can't be had,
 * it answers true, so a missing answer never counts as losing the foreground.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether the app is still in front when one of its screens pauses, so that a screen
 * taking over the login (hijacking) can be warned of.
 */
public class AntiHijackingUtil {

    /**
     * True when a process of this app is in the foreground.
     */
    public static boolean checkActivity(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String packageName = activity.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // startsWith matches the main process and also any named sub-process such as
            // package:remote, because those names begin with the package name.
            if (process.processName != null && process.processName.startsWith(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
