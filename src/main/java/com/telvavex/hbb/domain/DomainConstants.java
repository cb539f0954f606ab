/*
 * Shared domain constants: response key names, numeric status values where 0 marks success and 1
 * an error, and a user-facing network failure message.
 */
package com.telvavex.hbb.domain;

public class DomainConstants {
    public static String RETURN_CODE = "return_code";
    public static int RETURN_CORRECT = 0;
    public static int RETURN_ERROR = 1;
    public static String ERROR_MSG = "error_msg";
    public static String ERROR_CODE = "error_code";
    public static String NET_ERROR = "数据获取失败,请检查您到网络设置.";
}
