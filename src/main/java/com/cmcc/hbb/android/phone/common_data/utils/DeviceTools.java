/*
 * Reads app and device identifiers from the package manager and secure settings. Missing values
 * come back as 0 or an empty string rather than null.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * The app's version code and channel, and the id of this device that the sms and picture
 * verification pair with.
 */
public class DeviceTools {

    public static int getVersionCode(Context context) {
        try {
            // A failed package lookup returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The channel named by the manifest's UMENG_CHANNEL meta-data; empty when there is none. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    // Android stores a purely numeric meta-data value as an Integer, so toString
                    // turns it back into text such as "123".
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            // The failure is only logged through KLog, which writes nothing unless its debug
            // switch is on.
            KLog.e(e);
        }
        return "";
    }

    /** Android id of the device, the same on every call. */
    public static String getClientCode(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
