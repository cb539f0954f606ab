/*
 * Passes an event id to the analytics agent, skipping the call when the context is null or the id
 * is null or empty.
 */
package com.cmcc.hbb.android.phone.parents.main.util.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts a named user action in the analytics service.
 */
public class UmengEventUtils {

    public static void onEvent(Context context, String eventId) {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        MobclickAgent.onEvent(context, eventId);
    }
}
