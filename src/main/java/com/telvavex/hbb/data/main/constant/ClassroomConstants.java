/*
 * Business type codes for the classroom list. Codes 0 to 4 match the same names in HomeConstants.
 * The bracketed hex codes form two pairs, 0x100/0x101 (256/257) and 0x200/0x201 (512/513), and
 * within each pair the two values differ only in the low bit.
 */
package com.telvavex.hbb.data.main.constant;

public class ClassroomConstants {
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
}
