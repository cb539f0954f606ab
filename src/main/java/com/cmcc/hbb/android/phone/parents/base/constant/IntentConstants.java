/*
 * Intent extra keys and request and result codes shared by several screens.
 */
package com.cmcc.hbb.android.phone.parents.base.constant;

/**
 * 封装intent的一些 多处共用的字段
 */
public class IntentConstants {

    /**
     * Custom result codes, distinct from the platform's RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int SUCCESS_RESULT_CODE = 201;      //成功码
    public static final int FAILURE_RESULT_CODE = 202;      //失败码
    public static final String CLASS_URL = "urls";

    /**
     * SELECT_USER_CODE, REQUEST_CODE and PUBLISH_SUCCESS_CODE are all 200, so a result handler
     * cannot tell them apart by value alone.
     */
    public static final int SELECT_USER_CODE = 200;//跳转到选择用户页面
    public static final String CLASS_ENTITY = "entittes";
    public static final String CLASS_DETAILS = "classname";
    public static final String FIRST_REQUEST_CODE = "first_request";

    public static final String USER_INFO_OBJECT = "user_info_object";
    public static final String THROWABLE_OBJ = "throwable_obj";
    public static final String DEVICE_WRAPPER_OBJ = "device_wrapper_obj";
    public static final String MESSAGE_BOX_ENTITY_OBJ = "message_box_entity_obj";
    public static final String MESSAGE_BOX_MAIL_ID = "message_box_mail_id";
    public static final String LOGIN_PARAM = "login_param";    // 自动登陆时登陆参数

    public static final int REQUEST_CODE = 200;//活动详情
    public static final int PUBLISH_SUCCESS_CODE = 200;//发布成功
    
    public static final String FAMILY_ACTIVITY_ID = "family_activity_id";
    public static final String MEMBER_BUSINESS_URL = "member_business_url";
    public static final String FROM_FAMILY_ACTIVITY = "fromFamilyactivity";//家庭活动消息来源
    
    public static final String FAMILY_ACTIVITY_INFO = "familyactivityinfo";
    public static final String IF_PUBLISH_CLASSMOMENT = "publistMoment";

    public static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";//是否从Notification进入页面
}
