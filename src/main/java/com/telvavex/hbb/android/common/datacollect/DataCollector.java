/*
 * Builds a flat JSONObject of the app version and Build fields; every value is a string except
 * sdkInt, which is an int.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects facts about the device and the app for error reports.
 */
public class DataCollector {

    public static JSONObject collectDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A missing versionName is stored as the text "null", so the key is always
                // present.
                info.put("versionName", packageInfo.versionName == null ? "null" : packageInfo.versionName);
                info.put("versionCode", String.valueOf(packageInfo.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                // When the package is not found, only versionName is set and versionCode is left
                // out.
                info.put("versionName", "unknown");
            }
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("product", Build.PRODUCT);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
            info.put("fingerprint", Build.FINGERPRINT);
        } catch (JSONException e) {
            // A put failure stops the remaining keys from being filled, but the partly filled
            // object is still returned.
            e.printStackTrace();
        }
        return info;
    }
}
