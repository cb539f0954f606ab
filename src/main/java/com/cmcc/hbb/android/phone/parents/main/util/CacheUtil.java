/*
 * Holds three preference key names and a lazily created, process-wide CacheUtil that keeps only
 * the application context.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.content.Context;

/**
 * Keys of the start-up advert values kept in the app's shared preferences, and the one cache
 * object the application holds.
 */
public class CacheUtil {

    /** What the splash screen last showed; equals CACHE_HOMEBANNER_IMG once the advert was shown. */
    public static final String CACHE_LOADING_UI = "cache_loading_ui";
    /** Image address of the start-up advert. */
    public static final String CACHE_HOMEBANNER_IMG = "cache_homebanner_img";
    /** Page the start-up advert opens. */
    public static final String CACHE_HOMEBANNER_URL = "cache_homebanner_url";

    /**
     * Created on the first get call and kept for the life of the process.
     */
    private static CacheUtil sInstance;

    private final Context mContext;

    private CacheUtil(Context context) {
        // The application context is kept instead of the one passed in, so an activity handed to
        // get is not held by the static instance.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first callers cannot both create an instance; later calls ignore
     * their context argument.
     */
    public static synchronized CacheUtil get(Context context) {
        if (sInstance == null) {
            sInstance = new CacheUtil(context);
        }
        return sInstance;
    }
}
