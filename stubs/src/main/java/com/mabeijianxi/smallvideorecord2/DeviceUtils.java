// Stand-in for the small-video-record library (not served by any registry).
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {

    /** True on a ZTE phone, whose external card is mounted under another path. */
    public static boolean isZte() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("zte");
    }
}
