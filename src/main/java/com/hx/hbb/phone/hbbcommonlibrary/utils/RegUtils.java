/*
 * Format checks for picture and SMS verification codes, each a whole-string regex match.
 */
package com.hx.hbb.phone.hbbcommonlibrary.utils;

import android.text.TextUtils;

public class RegUtils {

    /**
     * 校验 验证码
     */
    public static boolean checkPicCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // \w already covers digits, letters and underscore, so "ab_12" passes while "ab1" is too
        // short.
        String regex = "[\\d\\w]{4,6}";
        return code.matches(regex);
    }

    /**
     * 校验 短信验证码
     */
    public static boolean checkSmsCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String regex = "[\\d]{4,6}";
        return code.matches(regex);
    }
}
