/*
 * md5 and getFileSuffix return an empty string instead of throwing on bad or missing input; none
 * of the helpers keep state.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the file servers' signed parameters: today's date string, an md5 hex digest, and a
 * file's suffix.
 */
public class DateLayerUtil {

    /** Today as yyyyMMdd; the file servers' key is md5(secret + this). */
    public static String getDateString() {
        // The default time zone is used, so the day rolls over at the device's local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** Lower-case hex md5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned and %02x pads it, so byte 10 gives
                // "0a" and byte -1 gives "ff"; a successful digest is 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** "jpg" for "/a/b.jpg"; empty when the name has no dot. */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // A dot before the last slash belongs to a directory, so "/a.dir/file" gives "", while
        // "x.tar.gz" gives "gz".
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
