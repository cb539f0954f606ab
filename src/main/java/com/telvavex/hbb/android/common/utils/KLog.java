/*
 * Writes debug and error lines through android.util.Log when IS_SHOW_LOG is set. When no tag is
 * given, the caller is found by walking the current thread's stack trace past KLog's own frames
 * and the Thread, dalvik and reflection frames.
 */
package com.telvavex.hbb.android.common.utils;

import android.util.Log;

/**
 * Log helper: a message without a tag is logged under the calling class's name; several
 * messages are joined with spaces.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    /**
     * This flag is public and mutable, so clearing it silences every method here at once.
     */
    public static boolean IS_SHOW_LOG = true;

    public static void d(Object msg) {
        if (IS_SHOW_LOG) {
            Log.d(callerTag(), String.valueOf(msg));
        }
    }

    public static void d(String tag, Object... msgs) {
        if (IS_SHOW_LOG) {
            Log.d(tag == null ? callerTag() : tag, join(msgs));
        }
    }

    public static void e(Object msg) {
        if (IS_SHOW_LOG) {
            Log.e(callerTag(), String.valueOf(msg));
        }
    }

    public static void e(String tag, Object... msgs) {
        if (IS_SHOW_LOG) {
            Log.e(tag == null ? callerTag() : tag, join(msgs));
        }
    }

    private static String join(Object... msgs) {
        if (msgs == null) {
            // A null varargs array, as in e(tag, (Object[]) null), logs the text "null"; null
            // elements inside the array also appear as "null".
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Object msg : msgs) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(msg);
        }
        return builder.toString();
    }

    private static String callerTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!className.equals(KLog.class.getName()) && !className.startsWith("java.lang.Thread")
                    && !className.startsWith("dalvik.") && !className.startsWith("java.lang.reflect")) {
                // Keeps the part after the last dot, so com.example.MainActivity becomes
                // MainActivity, and an inner class keeps its $ suffix, as in MainActivity$1.
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        // This is reached only when every frame on the stack is filtered out.
        return DEFAULT_TAG;
    }
}
