/*
 * Holds shared constants: HTTP status codes as ints and server result codes as strings, which
 * callers must compare with equals. Some codes repeat across groups, such as 1 for both the
 * loading image and the old success code. Which meaning applies depends on the response being
 * read.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword;

public class BaseStatusUtils {

    //服务器状态码
    public static final int SERVER_SUCCESS = 200;
    public static final int SERVER_FAILED = 500;
    public static final int SERVER_UNDEFIND = 404;

    public static final String SUCCESS_CODE = "1000";

    /*********************启动页处理******************/
    //不是广告的图片
    public static final String LOADING_IMG_CODE = "1";
    //首页的Banner
    public static final String HOME_BANNER_CODE = "2";

    //老版本的首页bnaner
    //成功
    public static final String OLD_SUCCESS_CODE = "1";
    //失败
    public static final String OLD_FAILED_CODE = "2";


    /**********************异常*********************/
    public static final String ERROR_VIPEND_CODE = "1012";              //vip课程已结束
    public static final String ERROE_VIPSK_CODE = "1013";              //暂未开通VIP空间
    public static final String ERROR_NOBABY_CODE = "1014";             //您没有需要在线分车的宝贝
    public static final String ERROR_NOTODAY_CODE = "1015";             //今日暂无分车任务
}
