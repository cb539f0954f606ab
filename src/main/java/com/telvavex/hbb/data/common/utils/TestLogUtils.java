/*
 * Prints debug lines to standard output, joining tag and message with dashes.
 */
package com.telvavex.hbb.data.common.utils;

public class TestLogUtils {
	public final static String TAG ="LogUtilsUtils";

	public static void log_d(String tag, String msg) {
		System.out.println(tag+"-------" + msg);
	}
}
