/*
 * Shared numeric limits for paging, published text length, the unread badge cap, IM reconnect
 * timing and image selection counts.
 */
package com.app.android.parents.base.constant;

public class CommonConstants {

    public final static int LIST_PAGE_SIZE = 10;
    public final static int IM_LIST_PAGE_SIZE = 20;
    public final static int MAX_PUBLISH_TEXT_LENGTH = 600;
    public static final int RED_POINT_MAX_UNREAD_SHOW_NUM = 99;
    /**
     * Six seconds in milliseconds: 6 * 1000 = 6000.
     */
    public final static int IM_RECONNECT_DELAY_MILLIS = 6 * 1000;
    public final static int IM_MAX_RECONNECT_COUNT = 20;
    public final static int EXTRA_IMAGE_MAX_NUM_INT = 50;

    /**
     * 限制选择的图片数量
     */
    public final static int FAMILYACTIVITY_SELECT_PIC_MAXNUM = 9;

}
