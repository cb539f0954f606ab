/*
 * Shared constants: delays in milliseconds, sex codes, picture and text limits, page sizes, the
 * unread badge cap, and instant-messaging reconnect and send timing.
 */
package com.cmcc.hbb.android.phone.parents.base.constant;

/**
 * 常量规范
 * 首先要具体化
 * 其次可作为范例
 */
public class CommonConstants {
    public static final int REFRESH_DELAY = 500;//刷新延迟
    public static final int TEXT_CHANGE_DELAY = 500;//内容改变延迟
    public static final int CLICK_BTN_DELAY = 1000;//点击按钮延迟1s

    /**
     * Sex codes are the strings "1" and "0", not ints, so compare them with equals.
     */
    public static final String SEX_BOY = "1";
    public static final String SEX_GIRL = "0";

    public static final int EXTRA_IMAGE_MAX_NUM_INT = 50;//发布家庭活动额外上传动态的最多图片数 
    public static final int FAMILYACTIVITY_SELECT_PIC_MAXNUM = 9;//家庭活动中选择图片最多张数

    public static final int MAX_PUBLISH_TEXT_LENGTH = 600;//发布说说的内容最大长度（汉字）
    public static final int IM_LIST_PAGE_SIZE = 20;//每一页的长度，用于数据查询
    public static final int HOME_LIST_PAGE_SIZE = 20;//每一页的长度，用于数据查询

    /**
     * General list pages hold ten items, while IM and home lists hold twenty.
     */
    public static final int LIST_PAGE_SIZE = 10;//每一页的长度，用于数据查询

    public static final int RED_POINT_MAX_UNREAD_SHOW_NUM = 99; //红点最大显示的未读数

    public static final int IM_RECONNECT_DELAY_MILLIS = 6000;               // 客户端断开链接后，重新连接尝试间隔（毫秒）
    public static final int IM_MAX_RECONNECT_COUNT = 20;                    // 客户端断开链接最大重连尝试次数
    public static final int IM_SEND_TIMEOUT_MILLIS = 30000;                 // 客户端发送消息超时时间间隔（毫秒）
}
