/*
 * Keeps environment-wide settings in mutable public static fields: sharing credentials, feature
 * switches and third-party keys. Strings start null until assigned; PARENT_ACTIVITY_SWITCHER has
 * no initializer but, like the others, starts false.
 */
package com.cmcc.hbb.android.phone.envconfigs.constant;

/**
 * descption：环境配置时的环境常量
 */
public class EnvCommonConstants {

    public static String SHARE_WEIXIN_ID;
    public static String SHARE_WEIXIN_SECRET;

    public static boolean PARENT_ACTIVITY_SWITCHER;  //家长端活动配置开关
    public static boolean CZDA_SWITCHER = false;             // 成长档案配置开关
    public static boolean BUGTAGS_SWITCHER = false;          // Bugtags开关

    // 第三方密钥
    public static String FIR_IM_TOKEN;
    public static String BUG_TAGS_KEY;
    public static String GROWINGIO_ID;
    public static String GROWINGIO_URLSCHEME;
        
}
