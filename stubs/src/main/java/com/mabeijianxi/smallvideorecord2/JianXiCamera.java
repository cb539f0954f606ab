// Stand-in for the small-video-record library (not served by any registry): where recordings go.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {

    private static String sVideoCachePath;
    private static boolean sDebug;

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    /**
     * logPath is ignored in this stub.
     */
    public static void initialize(boolean isDebug, String logPath) {
        sDebug = isDebug;
    }
}
