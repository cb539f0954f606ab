package com.app.android.integral_data.common.constant;

public class IntegralConstants {

    /**
     * Page size used when requesting integral detail records.
     */
    public static final int IntegralDetail_COUNT = 10;

}
