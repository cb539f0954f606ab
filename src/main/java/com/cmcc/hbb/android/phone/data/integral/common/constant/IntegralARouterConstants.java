/*
 * Holds the ARouter path that IntegralDBInit's @Route annotation registers under.
 */
package com.cmcc.hbb.android.phone.data.integral.common.constant;

public class IntegralARouterConstants {

    public static final String INTEGRAL_DATA_INITDB = "/integral_data/initdb";

}
