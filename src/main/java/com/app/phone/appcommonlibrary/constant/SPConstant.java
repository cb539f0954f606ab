package com.app.phone.appcommonlibrary.constant;

/**
 * @description SP 缓存的常量
 */
public class SPConstant {
    /**
     * 聊天,被踢离线公共SP
     */
    public static final String IS_IM_KICK_OUT_BOOLEAN = "is_im_kick_out_boolean";
}
