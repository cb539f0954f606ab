/*
 * Gathers every entry of the default SharedPreferences, plus any named preference files, into one
 * JSONObject. Each value is keyed by file id and key, so equal keys in different files do not
 * collide.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集SharedPreferences数据
 */
public class SPCollector {
    private Context mContext;
    private String[] mSharedPrefIds;

    /**
     * @param context       The application context.
     * @param sharedPrefIds An array of id of SharedPreferences(s) which need to be collected.
     */
    public SPCollector(Context context, String[] sharedPrefIds) {
        // The context is kept and used on each collect call to open the preference files.
        this.mContext = context;
        this.mSharedPrefIds = sharedPrefIds;
    }

    /**
     * 收集
     *
     * 用法：
     * JSONObject jsonObj = new SPCollector(getApplicationContext(), new String[]{"mysettings"}).collect();
     *
     * 其中，"mysettings"是SharedPreferences ID，默认SharedPreferences的ID为"default"
     *
     * 不同SharedPreference ID下可能拥有相同的key，因此key以SharedPreferences ID为前缀
     *
     * JSONObject格式如下：
     * {
     *    "default#keyA": 123,
     *    "mysettings#key1": value1,
     *    "mysettings#key2": value2,
     * }
     *
     * @return
     */
    @NonNull
    public JSONObject collect() {
        JSONObject result = new JSONObject();

        // The TreeMap visits files in id order. An id of "default" in the array replaces the
        // default preferences entry with the private file of that name.
        Map<String/*mSharedPrefId*/, SharedPreferences> sharedPrefs = new TreeMap<>();
        String sharedPrefIdOfDefault = "default";
        sharedPrefs.put(sharedPrefIdOfDefault, PreferenceManager.getDefaultSharedPreferences(mContext));
        // With a null id array, only the default preferences are collected.
        if (mSharedPrefIds != null) {
            for (String sharedPrefId : mSharedPrefIds) {
                sharedPrefs.put(sharedPrefId, mContext.getSharedPreferences(sharedPrefId, Context.MODE_PRIVATE));
            }
        }
        for (Map.Entry<String, SharedPreferences> entry : sharedPrefs.entrySet()) {
            String sharedPrefId = entry.getKey();
            SharedPreferences prefs = entry.getValue();
            Map<String, ?> preEntries = prefs.getAll(); // get SharedPreferences entries
            if (!preEntries.isEmpty()) {
                for (Map.Entry<String, ?> prefEntry : preEntries.entrySet()) {
                    Object prefValue = prefEntry.getValue();
                    // For example, key "token" in file "mysettings" becomes "mysettings#token".
                    String key = sharedPrefId + "#" + prefEntry.getKey();
                    try {
                        // A value that JSONObject rejects, such as a NaN float, is printed and
                        // skipped, and the remaining entries are still collected.
                        result.put(key, prefValue);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }
}
