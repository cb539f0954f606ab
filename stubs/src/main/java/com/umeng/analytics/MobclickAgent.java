// Stand-in for the Umeng analytics SDK (not served by any registry): there is no analytics
// server, so events, pages and errors go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * This stub ignores the switch, while Umeng's SDK uses it to turn its automatic page tracking
     * of activities on or off.
     */
    public static void openActivityDurationTrack(boolean open) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "resume " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "pause " + context.getClass().getSimpleName());
        }
    }

    public static void onPageStart(String pageName) {
        if (sDebugMode) {
            Log.d(TAG, "page start " + pageName);
        }
    }

    public static void onPageEnd(String pageName) {
        if (sDebugMode) {
            Log.d(TAG, "page end " + pageName);
        }
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, error);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e(TAG, "reported error", error);
    }
}
