/*
 * Small string checks for the album code, mainly telling a local file path apart from a web
 * address.
 */
package com.cmcc.hbb.android.phone.commonalbum.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 相册字符串工具类
 */
public class AlbumStringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return TextUtils.isEmpty(cs);
    }

    /**
     * A path is a local file when it names an existing file on the device; http(s) addresses and
     * other strings are not.
     */
    public static boolean isFilePath(String path) {
        if (isEmpty(path)) {
            return false;
        }
        String lowerPath = path.toLowerCase();
        if (lowerPath.startsWith("http://") || lowerPath.startsWith("https://")) {
            return false;
        }
        if (lowerPath.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return new File(path).isFile();
    }
}
