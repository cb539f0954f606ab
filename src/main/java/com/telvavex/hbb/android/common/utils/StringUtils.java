/*
 * Independent string helpers for truncation, emptiness checks, whitespace trimming and full-width
 * to half-width conversion.
 */
package com.telvavex.hbb.android.common.utils;

import android.text.TextUtils;

public class StringUtils {
    public static String substring2Length(String source, int length) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // e.g. "abcdef" with length 4 gives "abcd"; strings at or under the limit come back
        // unchanged.
        if (source.length() > length) {
            return source.substring(0, length);
        }
        return source;
    }

    public static String trimStr2Length(String source, int length) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.length() > length) {
            // The ellipsis is added beyond the limit, so the result can be length + 3 characters
            // long.
            return source.substring(0, length) + "...";
        }
        return source;
    }

    public static boolean isEmpty(CharSequence cs) {
        // Also treats the literal texts "null", "[]" and a single space as empty; equals is called
        // on cs, so these matches happen only when cs is a String.
        return cs == null || cs.length() == 0 || cs.equals("null") || cs.equals("") || cs.equals("[]") || cs.equals(" ");
    }

    public static boolean isEquals(Object a, Object b) {
        // Equal references, including both null, give true; a null a with a non-null b gives
        // false.
        return a == b ? true : (a == null ? false : a.equals(b));
    }

    /**
     * 根据url判断是网络图片还是本地图片,简单判断，不够严谨
     */
    public static boolean isFilePath(String url) {
        if(isEmpty(url))
        return false;

        if(url.startsWith("http")){

            return false;

        }else {

            return true;

        }
    }

    public static String trimLeft(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        // Null and empty inputs are returned as they are, not converted to "".
        return s.replaceAll("^\\s*", "");
    }

    public static String trimRight(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        return s.replaceAll("\\s*$", "");
    }

    public static String trim(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        return s.replaceAll("^\\s*", "").replaceAll("\\s*$", "");
    }

    public static String trimAll(String original) {
        // Removes only ASCII spaces; tabs and newlines stay.
        if (original.contains(" ")) {
            return original.replace(" ", "");
        }
        return original;
    }

    public static boolean isBlank(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }

        if (TextUtils.isEmpty(trim(s))) {
            return true;
        }

        return false;
    }

    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000, the ideographic space, becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E map to ASCII 33 to 126 by subtracting 65248, e.g.
            // 65281 becomes 33, '!'.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 返回一个定长的字符串(带省略号)
     */
    public static String subString(int length, String str) {
        // Same truncation as trimStr2Length, except that a non-positive length also returns "".
        if (TextUtils.isEmpty(str) || length <= 0) {
            return "";
        }

        if (str.length() > length) {
            return str.substring(0, length) + "...";
        } else {
            return str;
        }
    }
}
