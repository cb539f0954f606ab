/*
 * Prints the tag and message to standard output, joined by seven dashes.
 */
package com.app.data.common.utils;

public class TestLogUtils {
    public static final String TAG = "LogUtilsUtils";

    public static void log_d(String tag, String msg) {
        System.out.println(tag + "-------" + msg);
    }
}
