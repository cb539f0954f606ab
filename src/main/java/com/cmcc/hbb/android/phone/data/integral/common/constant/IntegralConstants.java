/*
 * Shared constant for integral details: a fixed count of 10.
 */
package com.cmcc.hbb.android.phone.data.integral.common.constant;

public class IntegralConstants {

    public static final int IntegralDetail_COUNT = 10;

}
