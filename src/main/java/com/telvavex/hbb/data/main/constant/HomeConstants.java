/*
 * Business type codes for home feed items, plus the same hex codes and page size as
 * ClassroomConstants. AggredationDBHelper uses these values when it rebuilds cached items. Codes 1
 * to 4 get a class group, 5 to 8 each get their own record, and 9 to 11 get a URL record. Any
 * other code, such as 0, 12 or 13, gets no object attached there.
 */
package com.telvavex.hbb.data.main.constant;

public class HomeConstants {
    /**
     * 全部类型
     */
    public static final int TYPE_ALL = 0;
    /**
     * 精彩瞬间
     */
    public static final int TYPE_EXCITING_MOMENT = 1;
    /**
     * 园所通知
     */
    public static final int TYPE_NOTIFICATION = 2;
    /**
     * 育儿课堂
     */
    public static final int TYPE_COURSE_PLAN = 3;
    /**
     * 食谱
     */
    public static final int TYPE_WEEKLY_COOKBOOK = 4;


    /**
     * 成长记录
     */
    public static final int TYPE_BEHAVIOR_RECORD = 5;
    /**
     * 考勤
     */
    public static final int TYPE_ATTENDANCE = 6;
    /**
     * 家园活动
     */
    public static final int TYPE_FAMILY_ACTIVITY = 7;
    /**
     * 体温表
     */
    public static final int TYPE_TEMPERATURE = 8;
    /**
     * 推送通知
     */
    public static final int TYPE_PUSH_MSG = 9;
    /**
     * 精彩活动
     */
    public static final int TYPE_EXCITING_ACTIVITY = 10;
    /**
     * 右上角广告
     */
    public static final int TYPE_AD = 11;
    /**
     * 通知->新闻资源文章推荐
     */
    public static final int TYPE_CONTENTRE_SOURCE_RECOMMENDATION = 12;






    /**
     * [家长教师园]精彩时刻
     */
    public static final int TYPE_EXCITING_MOMENT_PARENTS_TEACHER = 0x100;
    /**
     * [园长园]精彩时刻
     */
    public static final int TYPE_EXCITING_MOMENT_PRINCIPAL = 0x101;
    /**
     * [家长教师园]班级通知
     */
    public static final int TYPE_NOTIFICATION_CLASS = 0x200;
    /**
     * [园长园]园所通知
     */
    public static final int TYPE_NOTIFICATION_PRINCIPAL = 0x201;


    public static final int LIST_PAGE_SIZE = 10;







    /**
     * 13 continues the numbering after 12 but sits apart from the main list; a new code must not
     * reuse any value above.
     */
    public static final int TYPE_NAV_NEWS_TOPS = 13;
}
