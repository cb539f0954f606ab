/*
 * Holds every service endpoint as a public static, non-final String so the environment setup can
 * assign them at start-up and every later reader sees the current value. Apart from the local mock
 * address, none has an initializer, so each reads null until assigned.
 */
package com.cmcc.hbb.android.phone.envconfigs.constant;

/**
 * 环境相关的接口地址，运行时按环境配置赋值
 */
public class EnvUrlConstants {

    // 运营平台
    public static String API_ENDPOINT;

    // 测试环境
    public static String TEST_END_POINT;

    public static String TEST_SECRET_KEY_END_POINT;


    // 白名单接口地址
    public static String WHITE_LIST_END_POINT;

    // 本地模拟接口地址
    public static String MOCK_END_POINT = "http://127.0.0.1:6688";

    public static String PARENT_CMS_ENDPOINT; //家长端魔窗接口
    public static String TEACHER_CMS_ENDPOINT; //老师端魔窗接口

    //家长端成长档案接口
    public static String PARENT_CZDA_ENDPOINT;
    //老师端成长档案接口
    public static String TEACHER_CZDA_ENDPOINT;


    public static String PARENT_ACTIVITY_ENDPOINT;// 家园互动


    /**
     * 动态配置接口 动态控制功能显示
     */
    public static String BEHAVIOR_SCORE_ENDPOINT; // 行为评分配置
    public static String PARENT_ATTENTION_ENDPOINT; // 家长关注配置
    public static String JOIN_CLASS_ENDPOINT;
    /**
     * 七牛服务
     */
    public static String QINIU_API_ENDPOINT;


    /**
     * Because these fields are not final, reassigning one at run time changes it for all code that
     * reads it afterwards; no copy is kept.
     */
    public static String QINIU_FILEURL_ENDPOINT;

    // 入园看什么 动态网页地址
    public static String PRINCIPAL_FIND_URL;
    public static String SCHOOL_STATICS_ENDPOINT; // 入园看什么统计
    /**
     * 文件上传接口
     */
    //附件上传
    public static String ATTACHMENT_UPLOAD_ENDPOINT;

    //附件下载
    public static String ATTACHMENT_DOWNLOAD_ENDPOINT;
    //存储空间---文件上传
    public static String FILE_UPLOAD_ENDPOINT;
    //下载接口（包含公开的存储空间下载，私有存储空间下载，文件删除）
    public static String FILE_DOWNLAOD_ENDPOINT;

    //图片服务上传
    public static String ZIMG_UPLOAD_ENDPOINT;
    //图片服务下载
    public static String ZIMG_DOWNLOAD_ENDPOINT;

    // 报名接口
    public static String PACKAGE_PAYMENT_ENDPOINT;

    // 招生配置接口地址
    public static String SCHOOL_INTRODUCTION_URL;


    //品牌装备
    public static String BRAND_EQUIPMENT_URL;

    //功能介绍
    public static String FUNCTION_INTRODUCTION_ENDPOINT;

    //分享
    public static String SHARE_ENDPOINT;

    /**
     * Concatenating an unassigned endpoint yields the text null, for example FEEDBACK_ENDPOINT +
     * "/list" gives "null/list" rather than failing, so setup must finish before any request is
     * built.
     */
    public static String MOMENTS_SEARCH_ENDPOINT; // 班级圈搜索
    public static String HE_LIVE_ENDPOINT; // 直播
    public static String TEACHING_WEEKLY_ENDPOINT; // 教学周报
    public static String ALLERGY_RECORDS_ENDPOINT; // 过敏记录
    public static String HEALTH_REPORTS_ENDPOINT; // 健康报告
    public static String PARENTING_RECOMMEND_ENDPOINT; // 育儿推荐
    public static String PARENTING_TOPIC_ENDPOINT; // 育儿话题
    public static String ATTENDANCE_CLOCK_IN_ENDPOINT; // 考勤打卡
    public static String DAY_OF_REGULAR_ENDPOINT; // 一日常规
    public static String FEEDBACK_ENDPOINT; // 意见反馈
}
