/*
 * Null-tolerant string helpers for cutting text to a length, with or without an appended "...",
 * for emptiness and blank checks, for trimming whitespace, and for converting full-width
 * characters to half-width. Most methods map null or empty input to "" or return it unchanged, but
 * the rules differ per method, so check each one before swapping them.
 */
package com.app.cmandroid.common.utils;

import android.text.TextUtils;

/**
 * @Description 字符串相关操作工具类
 */
public class StringUtils {

    /**
     * <截取字符串长度>
     *
     * @param text 原始字符串
     * @param len  指定字符串长度
     * @return String [整理后返回的字符串]
     */
    public static String substring2Length(String text, int len) {
        String strCut;

        // Null and "" both give "". Otherwise the text is cut only when it is longer than len, so
        // "abcdef" with len 3 gives "abc".
        if (TextUtils.isEmpty(text)){
            strCut = "";
        }else {
            int strLen = text.length();

            if (strLen > len) {
                strCut = text.substring(0, len);
            } else {
                strCut = text;
            }
        }

        return strCut;
    }

    /**
     * <截取字符串长度>
     *
     * @param str 原始字符串
     * @param len 指定字符串长度
     * @return String [整理后返回的字符串]
     */
    public static String trimStr2Length(String str, int len) {
        String strCut = "";

        if (TextUtils.isEmpty(str)){
            strCut = "";
        }else {
            int strLen = str.length();

            if (strLen > len) {
                // The "..." is added after the cut, so the result can be len + 3 characters long.
                // For example, "abcdef" with len 3 becomes "abc...".
                strCut = str.substring(0, len) + "...";
            } else {
                strCut = str;
            }
        }

        return strCut;
    }

    /**
     *字符串是否为空
     */
    public static boolean isEmpty(CharSequence str) {
        // Besides null and "", the literal strings "null" and "[]" and a single space also count
        // as empty. Two spaces or a tab do not.
        if(str == null || str.length() == 0 || str.equals("null") || str.equals("") || str.equals("[]") || str.equals(" ")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 如果是相同对象或者结果相等则返回true。
     *
     * @param o1
     * @param o2 元数据
     * @return boolean
     */
    public static boolean isEquals(Object o1, Object o2) {
        // Null-safe equality: two nulls are equal, and a null compared with a non-null is not.
        return o1 == o2 ? true : (o1 == null ? o2 == null : o1.equals(o2));
    }


    /**
     * 是否是本地地址
     */
    public static boolean isFilePath(String url) {
        return !StringUtils.isEmpty(url) && !url.startsWith("http");
    }

    /**
     * 去掉字符串左边空格
     */
    public static String trimLeft(String input) {
        if(!TextUtils.isEmpty(input)){
            // The pattern \s* removes any leading whitespace, including tabs and line breaks, not
            // just spaces. Null or "" is returned as it is.
            return input.replaceAll("^\\s*", "");
        }else {
            return input;
        }
    }

    /**
     * 去掉字符串右边空格
     */
    public static String trimRight(String input) {
        if(!TextUtils.isEmpty(input)) {
            return input.replaceAll("\\s*$", "");
        }else {
            return input;
        }
    }

    /**
     * 去掉字符串左右空格
     */
    public static String trim(String input) {
        if(!TextUtils.isEmpty(input)) {
            // Applies the left and right patterns one after the other, so "  a b \n" becomes "a
            // b".
            return input.replaceAll("^\\s*", "").replaceAll("\\s*$", "");
        }else {
            return input;
        }
    }

    /**
     * 去掉所有空格
     * @return String
     */
    public static String trimAll(String input) {
        // Removes only the ASCII space character. Tabs, line breaks and full-width spaces stay in
        // place.
        return input.contains(" ")?input.replace(" ", ""):input;
    }

    /**
     * 判断字符串是否为空或只含空白
     */
    public static boolean isBlank(String input) {
        // Trimming first means that whitespace-only input such as " \t" counts as blank.
        return TextUtils.isEmpty(input) || TextUtils.isEmpty(trim(input));
    }

    /**
     * 全角转半角
     * @param input 需要转化的字符串
     * @return String  转化之后的字符串
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space 12288 becomes an ordinary space, 32. Characters from 65281 to
            // 65374 are shifted down by 65248, so 65281 '！' becomes 33 '!'. All other characters
            // are kept.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 按长度截取字符串
     * @param num 截取长度
     * @param str 需要截取的字符串
     * @return String
     */
    public static String subString(int num, String str){

        // Unlike trimStr2Length, a num of 0 or less also gives "". Text no longer than num is
        // returned unchanged.
        if(!TextUtils.isEmpty(str) && num > 0){
            int strLen = str.length();

            if (strLen > num) {
                str = str.substring(0, num) + "...";
            }
        }else{
            str="";
        }
        return str;
    }

}
