/*
 * Static constants: response field keys, return code values 0 for correct and 1 for error, and a
 * network-failure message.
 */
package com.app.domain;

public class DomainConstants {
  public static String RETURN_CODE = "return_code";
  public static int RETURN_CORRECT = 0;
  public static int RETURN_ERROR = 1;
  public static String NET_ERROR = "数据获取失败,请检查您到网络设置.";
  public static String RETRUN_MESSAGE = "error_msg";
  public static String ERROR_CODE = "error_code";
}
