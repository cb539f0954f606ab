package com.telvavex.hbb.data.msg.constant;

/**
 * 描述: 推送消息类型
 */

public class PushMsgConstants {
    /** *******服务类型******* */
    //校园圈
    public static final int SERVICE_TYPE_TIMELINE = 1;
    /**
     * 考勤打卡
     */
    public static final int SERVICE_TYPE_ATTENDANCE = 2;
    /**
     * 行为记录
     */
    public static final int SERVICE_TYPE_BEHAVIOR_RECORD = 3;
    /**
     * 家庭活动
     */
    public static final int SERVICE_TYPE_FAMILY_ACTIVITY = 4;
    /** *
     * 成长档案
     */
    public static final int SERVICE_TYPE_CZDA = 5;
    /**
     * 用户信息
     */
    public static final int SERVICE_TYPE_USERINFO_MODIFY = 6;
    /**
     * 考勤预警
     */
    public static final int SERVICE_ATTENDANCE_WARNING = 7;
    /**
     * 联系簿
     */
    public static final int SERVICE_TYPE_CONTACT_BOOK = 8;
    /**
     *其他类型：
     */
    //公务考勤
    public static final int SERVER_BUSINESS_EXECISE = 9;
    //监控
    public static final int SERVER_VIDEO_URVEILLANCE = 10;
    //家园互动
    public static final int SERVER_HOME_NEWS = 11;
    //积分互动
    public static final int SERVICE_TYPE_INTEGRAL_INTERACTIVE = 15;
    //缴费管理
    public static final int SERVICE_TYPE_PAYMENT_MANAGE = 16;
    //园长信箱
    public static final int SERVICE_TYPE_PRINCIPAL_MSGBOX = 17;

    /*********推送消息保留时长(毫秒)********/
    public static final long TRIM_PUSH_MSG_DURATION = 2134720512L;

    /** *******常规类型******* */
    /**
     *	班级操作类型：
     */
    //通过
    public static final int OPERATE_TYPE_AGREE_CLASS = 1;
    //拒绝
    public static final int OPERATE_TYPE_REFUSE_CLASS = 2;
    //邀请
    public static final int OPERATE_TYPE_INVITATION_CLASS = 3;


    /**
     * 考勤打卡类型：
     */
    //事假
    public static final int OPERATE_TYPE_ATTENDANCE_CASUAL_LEAVE = 1;
    //病假
    public static final int OPERATE_TYPE_ATTENDANCE_SICK_LEAVE = 2;


    /**
     * 行为记录操作类型：
     */
    //评论
    public static final int OPERATE_TYPE_BEHAVIOR_RECORD_COMMENT = 2;


    /**
     * 园长信箱操作类型
     */
    //园长信箱发表
    public static final int OPERATE_TYPE_PRINCIPAL_MSGBOX_PUBLISH = 1;
    //园长信箱回复
    public static final int OPERATE_TYPE_PRINCIPAL_MSGBOX_REPLY = 2;

    /**
     * 接受邀请
     */
    public static final int OPERATE_TYPE_ACCEPT_INVITAION = 4;

    /**
     * 园长给老师发放权限
     */
    public static final int OPERATE_TYPE_ACCEPT_MANAGER = 5;

    /**
     * 业务执行
     */
    // 公务考勤类型
    public static final int OPERATE_TYPE_BUSINESS_EXECISE = 1;

    /**
     *视频监控
     */
    // 点对点
    public static final int OPERATE_TYPE_SINGLE_VIDEO_CHANGE = 1;

    /**
     *视频监控
     */
    //视频广播
    public static final int OPERATE_TYPE_ALL_VIDEO_CHANGE = 2;

    /**
     * 家园互动-联系簿
     */
    public static final int OPERATE_TYPE_CONTACTBOOK = 1;

    /**
     * 用户信息
     */
    public static final int OPERATE_TYPE_USERINFO_MODIFY_CHANGE_CLASS = 1;
    public static final int OPERATE_TYPE_USERINFO_MODIFY_REMOVE_CLASS = 2;
    public static final int OPERATE_TYPE_USERINFO_MODIFY_TERMINAL_CLASS = 3;
    public static final int OPERATE_TYPE_USERINFO_MODIFY_CANCEL_TERMINAL_CLASS = 4;
    public static final int OPERATE_TYPE_USERINFO_STATUS_TURN = 5;

/**
 * 校车安全
 */

    //上车
    public static final int OPERATE_TYPE_SAFETY_BUS_GETON = 1;
    //下车
    public static final int OPERATE_TYPE_SAFETY_BUS_GETOFF = 2;
    //校车异常
    public static final int OPERATE_TYPE_SAFETY_BUS_EXCEPTION = 3;
    //入园
    public static final int OPERATE_TYPE_SAFETY_BUS_ENTER_SCHOOL = 4;
    //离园
    public static final int OPERATE_TYPE_SAFETY_BUS_LEAVE_SCHOOL = 5;

    //入园异常
    public static final int OPERATE_TYPE_ENTER_SCHOOL_EXCEPITION = 6;

    /**
     * 宝贝解绑
     */
    public static final int OPERATE_TYPE_UNBIND = 6;

    public static final int OPERATE_TYPE_TIMELINE_PUBLISH = 1;

    /**
     * 校园圈通知
     */
    public static final int OPERATE_TYPE_TIMELINE_NOTICE = 2;

    /**
     * 校园圈点赞
     */
    public static final int OPERATE_TYPE_TIMELINE_THUMBUP = 3;

    /**
     * 校园圈评论
     */
    public static final int OPERATE_TYPE_TIMELINE_COMMENT = 4;

    /**
     * 校园圈通知确认
     */
    public static final int OPERATE_TYPE_TIMELINE_NOTICE_CONFIRM = 5;


    /**
     * 转发申请消息
     */
    public static final int OPERATE_TYPE_TIMELINE_APPLY = 6;

    /**
     * 转发审核通过
     */
    public static final int OPERATE_TYPE_TIMELINE_CHECK_PASS = 7;

    /**
     * 转发审核驳回
     */
    public static final int OPERATE_TYPE_TIMELINE_CHECK_REJECT = 8;

    /**
     * 家长上报支付
     */
    public static final int OPERATE_TYPE_PARENT_PAY_RECORD = 1;

    /**
     * 家长给教师打赏
     */
    public static final int OPERATE_TYPE_PARENT_REWARDS_TEACHER = 1;
}
