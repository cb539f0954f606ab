/*
 * Holds the integer type codes for class and school features, and one string key; codes 1 to 20
 * and 23 each name one feature, and 256 to 513 are a second, larger set.
 */
package com.telvavex.hbb.data.baby.constant;

public class BabyConstants {

    /**
     * A string value kept beside the int codes; it is not itself a type code.
     */
    public static final String LABEL_TYPE = "label_type";

    /**
     * 活动精彩瞬间
     */
    public static final int TYPE_CLASS_EXCITING_MOMENT = 1;
    /**
     * 评论通知
     */
    public static final int TYPE_CLASS_NOTIFICATION = 2;
    /**
     * 教学计划
     */
    public static final int TYPE_CLASS_COURSE_PLAN = 3;
    /**
     * 每周食谱
     */
    public static final int TYPE_CLASS_WEEKLY_COOKBOOK = 4;
    /**
     * 班级视频监控
     */
    public static final int TYPE_CLASS_VIDEO_SURVEILLANCE = 5;
    /**
     * 家园活动
     */
    public static final int TYPE_CLASS_FAMILY_ACTIVITY = 6;
    /**
     * 班级考勤
     */
    public static final int TYPE_CLASS_ATTENDANCE = 7;
    /**
     * 请假申请
     */
    public static final int TYPE_CLASS_LEAVE_APPLICATION = 8;
    /**
     * 宝宝健康
     */
    public static final int TYPE_CLASS_BABY_HEALTH = 9;
    /**
     * 校长信箱
     */
    public static final int TYPE_CLASS_PRINCIPAL_MAILBOX = 10;
    /**
     * 通讯录
     */
    public static final int TYPE_CLASS_MAIL_LIST = 11;
    /**
     * 行为记录
     */
    public static final int TYPE_CLASS_BEHAVIOR_RECORD = 12;
    /**
     * 智能实验室
     */
    public static final int TYPE_CLASS_INTELLIGENCE_LABORATORY = 13;
    /**
     * 成长档案
     */
    public static final int TYPE_CLASS_GROW_ARCHIVES = 14;
    /**
     * 班级气温
     */
    public static final int TYPE_CLASS_CLASS_TEMPERATURE = 15;
    /**
     * 校车安全
     */
    public static final int TYPE_CLASS_FAFETY_SCHOOL_BUS = 16;

    public static final int TYPE_CLASS_BABY_GROW = 17;
    /**
     * 直播教室
     */
    public static final int TYPE_CLASS_LIVE_CLASSROOM = 18;

    // 打卡
    public static final int TYPE_TIMECARD = 19;
    /**
     * 联络本
     */
    public static final int TYPE_CONTACT_BOOK = 20;
    /**
     * 学校简介
     */
    public static final int TYPE_SCHOOL_INTRODUCTIN = 23;

    /**
     * 256 is the exciting-moment code 1 shifted left by 8 bits (1 × 256), and the next constant
     * adds 1, giving 257.
     */
    public static final int TYPE_CLASS_EXCITING_MOMENT_PARENTS_TEACHER = 256;
    public static final int TYPE_CLASS_EXCITING_MOMENT_PRINCIPAL = 257;
    /**
     * 512 is the notification code 2 shifted left by 8 bits (2 × 256), and 513 adds 1; these stay
     * clear of codes 1 to 23.
     */
    public static final int TYPE_CLASS_NOTIFICATION_CLASS = 512;
    public static final int TYPE_CLASS_NOTIFICATION_PRINCIPAL = 513;

}
