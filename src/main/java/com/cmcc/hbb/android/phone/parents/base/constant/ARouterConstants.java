/*
 * Central list of ARouter route paths, plus ROUTE_PARAM_MAP, which maps task keys to the route a
 * key leads to, with query parameters where needed. Several keys share a route and differ only by
 * query string, e.g. "checkAnnouncement" gives "/baby/class_group?label_type=2". The map is filled
 * by an instance initializer of an anonymous HashMap subclass, so it stays mutable despite being
 * final.
 */
package com.cmcc.hbb.android.phone.parents.base.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能:
 * 统一ARouter框架调用路由路径
 */
public class ARouterConstants {

    public static final String ROUTE_PATH_MAP_PROVIDER = "/route/path_map_provider";

    /**
     * Base of the two integral-main entries in the map, which differ by select_tab_index 1 or 2.
     */
    public static final String INTEGRAL_MAIN = "/integral_task_parent/main";
    public static final String MAIN_INDEX = "/main/index";
    public static final String BABY_TIMELINE = "/baby/timeline";
    public static final String BABY_CLASS = "/baby/class";/*班级页面*/
    public static final String BABY_CLASS_GROUP = "/baby/class_group";
    public static final String BABY_BUS_ATTENDANCE = "/baby/bus_attendance";

    public static final String BABY_TEMPERATURE = "/baby/temperature";/*体温页面*/
    public static final String BABY_CREATE = "/baby/create";/*创建聊天群*/
    public static final String BABY_MESSAGE = "/baby/message";/*消息页面*/
    public static final String BABY_JOIN_CLASS = "/baby/join_class";/*家长加入班级*/
    public static final String BABY_MESSAGEBOX = "/baby/messagebox";/*信箱*/
    public static final String BABY_TIMECARD = "/baby/timecard";/*亲子瞬间*/
    public static final String BABY_SMARTLAB = "/baby/smartlab";/*劳动实验室*/

    public static final String MINE_BABY = "/mine/mine_baby";
    public static final String USERINFO_CHANGE_PASSWORD = "/userinfo/change_password";
    public static final String USERINFO_SETTING = "/userinfo/setting";
    public static final String ATTENDANCE_CHECKIN    = "/attendance/checkin";
    public static final String ATTENDANCE_CHECKIN_RECORD    = "/attendance/checkin_record";
    public static final String VIDEO_MONITOR = "/video/monitor";
    public static final String ATTENDANCE_ABSENCE = "/attendance/absence";
    public static final String CONTACT_TEACHER    = "/contact/teacher"; /*联系老师*/
    public static final String FAMILY_ACTIVITY    = "/family/activity";/*家庭活动*/
    public static final String BEHAVIOR_RECORD    = "/behavior/record";


    /**
     * Query parameter names appended to INTEGRAL_MAIN in the map.
     */
    public static final String SELECT_TAB_INDEX = "select_tab_index";
    /**
     * With both names, "publishClassMoment" resolves to
     * "/integral_task_parent/main?select_tab_index=1&is_open_publish_popwin=1".
     */
    public static final String IS_OPEN_PUBLISH_POPWIN = "is_open_publish_popwin";


    // 路由参数名到路由路径的映射
    public static final Map<String, String> ROUTE_PARAM_MAP = new HashMap<String, String>() {
        {
            // 查看宝贝信息
            put("settingBabyInfo", MINE_BABY);
            // 设置宝贝头像
            put("uploadBabyPhoto", MINE_BABY);
            // 设置登录密码
            put("changePassword", USERINFO_CHANGE_PASSWORD);
            // 发布班级圈
            put("publishClassMoment", INTEGRAL_MAIN + "?" + SELECT_TAB_INDEX + "=1" + "&" + IS_OPEN_PUBLISH_POPWIN + "=1");
            // 分享精彩瞬间
            put("shareExcitingMoment", BABY_CLASS_GROUP + "?label_type=1");
            // 给精彩瞬间点赞
            put("thumbupsExcitingMoment", BABY_CLASS_GROUP + "?label_type=1");
            // 浏览资讯
            put("browseDiscover", INTEGRAL_MAIN + "?" + SELECT_TAB_INDEX + "=2");
            // 查看行为记录
            put("viewBehaviorRecord", BEHAVIOR_RECORD);
            // 查看班级通知
            put("checkAnnouncement", BABY_CLASS_GROUP + "?label_type=2");
            // 完成家庭活动
            put("finishFamilyActivity", FAMILY_ACTIVITY);
        }
    };
}
