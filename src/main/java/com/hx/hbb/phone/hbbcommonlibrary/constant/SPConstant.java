package com.hx.hbb.phone.hbbcommonlibrary.constant;

/**
 * 存放一些共同用到，且是用SP保存的数据 KEY
 */
public class SPConstant {

    /**
     * 是否需要清除数据
     */
    public static final String IS_NEED_CLEAR_DATA_BOOLEAN = "is_need_clear_data_boolean";

    /**
     * IM 的状态标识
     */
    public static final String IM_STATUS_INT = "im_status_int";
}
