package com.cmcc.hbb.android.phone.integral.common.constant;

/**
 *   The constants of integral
 */
public class ARouterIntegralConstants {
    /**
     * Route path for the integral task screen.
     */
    public static final String INTEGRAL_TASK = "/integral/task";

}
