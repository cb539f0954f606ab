/*
 * Activity methods report session resume and pause; fragment methods report page start and end,
 * named after the given context's class.
 */
package com.cmcc.hbb.android.phone.parents.main.util.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports to the analytics service when a screen comes to the front and when it leaves.
 */
public class UmengUtils {

    public static void onResumeToActivity(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPauseToActivity(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onResumeToFragment(Context context) {
        // The same context yields the same name in onPageStart and onPageEnd, so the two calls
        // pair up.
        MobclickAgent.onPageStart(context.getClass().getSimpleName());
    }

    public static void onPauseToFragment(Context context) {
        MobclickAgent.onPageEnd(context.getClass().getSimpleName());
    }
}
