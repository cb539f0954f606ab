/*
 * Wraps the default SharedPreferences with typed getters and setters and a set of shared key
 * names. Every call goes through getPreference, which caches the first SharedPreferences it
 * obtains in a static field, so later calls reuse it whatever Context they pass. Each setter opens
 * an editor, writes one key and commits synchronously before returning.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedUtils {
    /**
     * Public and static, so code outside this class can read or replace the cached instance; it is
     * null until the first getPreference call.
     */
    public static SharedPreferences mPreference;
    public static final String PARAM_IF_SHOWGUIDE = "param_if_showguide";
    public static final String CURRENT_SELECT_USER_ID = "current_select_user_id";
    public static final String CURRENT_SELECT_STUDENT_ID = "current_select_student_id";
    public static final String CURRENT_SELECT_USER_NAME = "current_select_user_name";
    public static final String CURRENT_SELECT_USER_AVATER = "current_select_user_avater";
    public static final String KAOQIN_RECORD_IF_SUCCESS = "kaoqin_record_if_sucess";
    public static final String RANDOM_USER_ID = "random_user_id";
    public static final String DYNAMIC_CONFIG_FAILURE_COUNT = "dynamic_config_failure_count";
    public static final String SETTING_NO_DISTURB = "setting_no_disturb";

    /**
     * Fills mPreference from the given context on first use only; the context passed by later
     * callers is not used.
     */
    public static SharedPreferences getPreference(Context context) {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return mPreference;
    }

    public static void setInteger(Context context, String key, int value) {
        // commit writes to disk on the calling thread, and its boolean result is discarded.
        getPreference(context).edit().putInt(key, value).commit();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return getPreference(context).getInt(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreference(context).edit().putString(key, value).commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context context, String key) {
        return getPreference(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreference(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreference(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreference(context).edit().putBoolean(key, value).commit();
    }

    public static void setFloat(Context context, String key, Float value) {
        getPreference(context).edit().putFloat(key, value).commit();
    }

    public static Float getFloat(Context context, String key, Float defValue) {
        // A null default is replaced by 0 before reaching SharedPreferences, which takes a
        // primitive float.
        return getPreference(context).getFloat(key, defValue != null ? defValue : 0);
    }

    public static void setLong(Context context, String key, Long value) {
        getPreference(context).edit().putLong(key, value).commit();
    }

    public static Long getLong(Context context, String key, Long defValue) {
        return getPreference(context).getLong(key, defValue);
    }

}
