/*
 * A single static helper that orders two dotted numeric version names part by part.
 */
package com.cmcc.hbb.android.phone.parents.main.util.view.dialog;

/**
 * Compares dotted version names.
 */
public class VersionUtils {

    /**
     * 1 when version1 is newer than version2, -1 when older, 0 when equal; parts are compared as
     * numbers, a missing part counts as 0 ("3.1.10" is newer than "3.1.3", "3.1" equals "3.1.0").
     */
    public static int compareVersion(String version1, String version2) {
        // Whitespace around each string is trimmed; a null argument throws NullPointerException.
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            // A non-numeric part such as "2-beta" makes Integer.parseInt throw
            // NumberFormatException, while "1.02" and "1.2" compare equal.
            int part1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int part2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (part1 != part2) {
                return part1 > part2 ? 1 : -1;
            }
        }
        return 0;
    }
}
