/*
 * Validates form input with whole-string regular expressions. A null input is always rejected, and
 * each check compiles its pattern again on every call.
 */
package com.telvavex.hbb.android.common.utils;

import java.util.regex.Pattern;

/**
 * Form checks: phone numbers, passwords and user names.
 */
public class RegexUtils {

    /** 11-digit mainland mobile number starting with 1. */
    public static final String REGEX_PHONE = "^1\\d{10}$";
    /** 6 to 12 letters and digits. */
    public static final String REGEX_PWD = "^[A-Za-z0-9]{6,12}$";
    /** Chinese characters or letters only. */
    public static final String REGEX_USER_NAME = "^[\\u4e00-\\u9fa5A-Za-z]+$";

    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches(REGEX_PHONE, phone);
    }

    public static boolean checkPwd(String pwd) {
        // For example, "abc123" passes, while "abc_123" fails on the underscore and "abc12" fails
        // on length.
        return pwd != null && Pattern.matches(REGEX_PWD, pwd);
    }

    public static boolean checkUserName(String userName) {
        return userName != null && Pattern.matches(REGEX_USER_NAME, userName);
    }
}
