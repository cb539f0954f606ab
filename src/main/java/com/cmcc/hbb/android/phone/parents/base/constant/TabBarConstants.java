/*
 * Ids of the bottom navigation tabs, numbered 0 to 4 from TAG_ID_HOME to TAG_ID_MIME.
 */
package com.cmcc.hbb.android.phone.parents.base.constant;

/**
 * 底部导航栏标签ID
 */
public class TabBarConstants {

    public static final int TAG_ID_HOME = 0;
    public static final int TAG_ID_BABY = 1;
    public static final int TAG_ID_MSG = 2;
    public static final int TAG_ID_CMS = 3;
    public static final int TAG_ID_MIME = 4;
}
