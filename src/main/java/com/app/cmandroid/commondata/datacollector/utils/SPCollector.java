/*
 * Gathers every entry of the app's default SharedPreferences and of each named preference file
 * into one flat JSONObject. The constructor only stores the Context and the optional array of file
 * names, so files are read when collect() runs, not at construction. collect() opens each file,
 * reads all its entries and writes each one under the key fileName#prefKey, so same-named keys in
 * different files stay apart.
 */
package com.app.cmandroid.commondata.datacollector.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取SharedPreferences数据  默认采集
 */

public class SPCollector {

    private Context mContext;

    private String[] mSharedPrefIds;


    public SPCollector(Context mContext, String[] mSharedPrefIds) {
        this.mContext = mContext;
        this.mSharedPrefIds = mSharedPrefIds;
    }


    @NonNull
    public JSONObject collect() {
        JSONObject data = new JSONObject();

        // A TreeMap keeps files in name order; a listed id equal to "default" replaces the default
        // preferences, and duplicate ids collapse into one entry.
        Map<String, SharedPreferences> spMap = new TreeMap<>();

        spMap.put("default", PreferenceManager.getDefaultSharedPreferences(mContext));

        if (mSharedPrefIds != null) {
            for (String sharedPrefId : mSharedPrefIds) {
                spMap.put(sharedPrefId, mContext.getSharedPreferences(sharedPrefId, Context.MODE_PRIVATE));
            }
        }

        for (Map.Entry<String, SharedPreferences> spEntry : spMap.entrySet()) {
            String spName = spEntry.getKey();
            SharedPreferences sp = spEntry.getValue();
            Map<String, ?> preferences = sp.getAll();

            if (!preferences.isEmpty()) {
                for (Map.Entry<String, ?> preferenceEntry : preferences.entrySet()) {
                    Object value = preferenceEntry.getValue();
                    // Example: entry "token" in file "user" is written as "user#token".
                    String key = spName + "#" + preferenceEntry.getKey();

                    // A value JSONObject rejects, such as a NaN double, is logged and skipped
                    // while the remaining entries are still added.
                    try {
                        data.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return data;
    }

}
