/*
 * Checks typed verification codes against length and character rules; null or empty input returns
 * false.
 */
package com.app.phone.appcommonlibrary.utils;

import android.text.TextUtils;

public class RegUtils {


    /**
     * 检测图形验证码有效性
     *
     * @param picCode
     * @return
     */
    public static boolean checkPicCode(String picCode) {
        //4-6位
        String reg = "[\\d\\w]{4,6}";
        // \\w already covers digits, letters and underscore, and matches needs the whole string,
        // so "ab_1" passes and "ab1" fails.
        return TextUtils.isEmpty(picCode) ? false : picCode.matches(reg);
    }

    /**
     * 检测短信验证码有效性
     *
     * @param smsCode
     * @return
     */
    public static boolean checkSmsCode(String smsCode) {
        //4-6位
        String reg = "[\\d]{4,6}";
        return TextUtils.isEmpty(smsCode) ? false : smsCode.matches(reg);
    }

}
