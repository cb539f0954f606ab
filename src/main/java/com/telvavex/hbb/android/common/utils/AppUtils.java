package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Application facts: the current process name, the package name and manifest meta-data.
 */
public class AppUtils {

    /**
     * Name of the running process, read from /proc/self/cmdline; null when it can't be read.
     */
    public static String getProcessName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String processName = reader.readLine();
            if (processName != null) {
                processName = processName.trim();
                int end = processName.indexOf('\0');
                if (end >= 0) {
                    processName = processName.substring(0, end);
                }
            }
            return processName;
        } catch (IOException e) {
            return null;
        } finally {
            IOUtil.closeQuietly(reader);
        }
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
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
