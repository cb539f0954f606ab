/*
 * Server error codes that responses are compared against, for password changes, remarks, class
 * groups, home contact, family activities and login binding.
 */
package com.telvavex.hbb.data.common.constant;

/**
 * 错误码
 */

public class ErrorCodes {
    public static final int OLD_PASSWORD_ERROR = 10120002;//原密码输入错误
    public static final int NEW_PASSWORD_ERROR = 10120003;//新密码输入错误
    public static final int UPDATE_ERROR = 10120001;//修改密码错误
    public static final int PASSWORD_LENGTH_ERROR = 10120004;//新密码过长
    public static final int TIP_ERROR_CODE = 80200001;//负面行为备注字段超过150字
    public static final int ERROR_CODE_TIMECARD = 10200003;//区域打卡架构有更
    public static final int ERROR_CODE_CLASS_GROUP_DELETED = 10200009;
    /**
     * This code and ERROR_CODE_MESSAGE_BOX_HAS_DELETED share the value 10200002, so they cannot
     * both be case labels in one switch, and the request that was made must tell them apart.
     */
    public static final int ERROR_CODE_HOME_CONTACT = 10200002;//检查列表项已经被删除请刷新列表,家长返回
    public static final int ERROR_CODE_MESSAGE_BOX_HAS_DELETED = 10200002;//消息框内容已经被删除,家长返回
    public static final int ERROR_CODE_FAMILY_ACTIVITY_DELETED = 3;//家园活动被删除
    //家园版登录绑定错误码
    public static final String DATA_REQUEST_SUCCESS = "0";
    public static final String DATA_REQUEST_ERROR = "1";
    public static final int CODE_HAS_NO_SCHOOL = 1;//该号码对应学校不存在
    public static final int CODE_HAS_NO_CLASS = 2;//该学校没有班级
    public static final int CODE_BINDED_FAILURE = 10110001;//注册失败
    public static final int CODE_HAS_BINDED = 10110002;//用户已存在

    public static final int CODE_DEVICE_ID_ERROR = 10110003;//设备号错误

}
