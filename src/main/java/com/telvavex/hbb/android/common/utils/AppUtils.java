/*
 * Answers questions about the running app. On Android 9 and later the process name is read
 * directly; on older systems it is found by matching this process's pid in the activity manager's
 * process list. Manifest meta-data values are read from the package manager's application info.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Application facts: the current process name, the package name and manifest meta-data.
 */
public class AppUtils {

    /**
     * Name of the running process, as the system lists it; null when it is not listed.
     */
    public static String getProcessName() {
        // Application.getProcessName exists from Android 9 on; older systems need the pid lookup
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) App.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Value of a manifest {@code <meta-data>} of the application, as text; null when absent.
     */
    public static String getMedaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // containsKey tells an absent key apart from one present with a null value; both cases
            // return null.
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            // Non-text meta-data such as a number or a boolean comes back as its String.valueOf
            // text, so 10 becomes "10".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the result is treated like absent meta-data.
            return null;
        }
    }
}
