// Stand-in for the small-video-record library (not served by any registry).
package mabeijianxi.camera.util;

import android.os.Build;

public class DeviceUtils {

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
