/*
 * Holds one push notification as plain mutable state: which service raised it (service_type), what
 * happened (operate_type), the item and class it concerns, who acted and when, summary text, cover
 * and date for display, and a local read flag. PushMessageRepo.savePushMessage turns a JSON string
 * into this type, and getUnreadedMessage filters by service type, so service_type is the field
 * callers branch on first. The int constants give the known codes. The operate_type codes repeat
 * from one service to the next, with 1 meaning a different action in each group, so an
 * operate_type can only be read together with its service_type.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;

public class PushMessageEntity implements Serializable {
    /**
     * Compared with the service constants below. The setter does no range check, so a code outside
     * them is simply kept as given.
     */
    private int service_type;
    /**
     * Read against the operation group of the matching service. For example, service_type 1 with
     * operate_type 3 is OPERATE_TYPE_TIMELINE_THUMBUP, while the same 3 under service_type 6 is
     * OPERATE_TYPE_USERINFO_MODIFY_TERMINAL_CLASS.
     */
    private int operate_type;
    private String item_id;
    private String summary_content;
    private String summary_cover;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    private long operated_at;
    private String operator_content;
    /**
     * Starts false, so every new instance counts as unread until setIs_readed(true) is called.
     */
    private boolean is_readed = false;
    private long pos;
    private String class_id;
    private int label;
    private String class_name;
    private String extend;
    private int type;
    private String url;
    private String summary_date;

    /**
     * Every accessor uses the snake_case field name unchanged, as in getService_type and
     * setService_type, and does no check or conversion, so each value comes back exactly as it was
     * set.
     */
    public int getService_type() {
		return service_type;
	}
	public void setService_type(int service_type) {
		this.service_type = service_type;
	}
	public int getOperate_type() {
		return operate_type;
	}
	public void setOperate_type(int operate_type) {
		this.operate_type = operate_type;
	}
	public String getItem_id() {
		return item_id;
	}
	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}
	public String getSummary_content() {
		return summary_content;
	}
	public void setSummary_content(String summary_content) {
		this.summary_content = summary_content;
	}
	public String getSummary_cover() {
		return summary_cover;
	}
	public void setSummary_cover(String summary_cover) {
		this.summary_cover = summary_cover;
	}
	public String getOperator_id() {
		return operator_id;
	}
	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}
	public String getOperator_name() {
		return operator_name;
	}
	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}
	public String getOperator_avatar() {
		return operator_avatar;
	}
	public void setOperator_avatar(String operator_avatar) {
		this.operator_avatar = operator_avatar;
	}
	public long getOperated_at() {
		return operated_at;
	}

	public void setOperated_at(long operated_at) {
		this.operated_at = operated_at;
	}

	public String getOperator_content() {
		return operator_content;
	}
	public void setOperator_content(String operator_content) {
		this.operator_content = operator_content;
	}

	/**
	 * Follows the field's snake_case name with a get prefix rather than the isXxx form, like the
	 * other accessors.
	 */
	public boolean getIs_readed() {
		return is_readed;
	}
	public void setIs_readed(boolean is_readed) {
		this.is_readed = is_readed;
	}

	public long getPos() {
		return pos;
	}
	public void setPos(long pos) {
		this.pos = pos;
	}

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getLabel() {
        return label;
    }
    public void setLabel(int label) {
        this.label = label;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary_date() {
        return summary_date;
    }

    public void setSummary_date(String summary_date) {
        this.summary_date = summary_date;
    }

    //服务类别
	public static final int SERVICE_TYPE_TIMELINE = 1;
	/**
	 * The SERVER_* constants at 9, 10 and 11 and SERVICE_ATTENDANCE_WARNING belong to this same
	 * numbering despite their names. Each value must stay unique within the group, because one
	 * service_type has to pick exactly one service.
	 */
	public static final int SERVICE_TYPE_ATTENDANCE = 2;
	public static final int SERVICE_TYPE_BEHAVIOR_RECORD = 3;
	public static final int SERVICE_TYPE_FAMILY_ACTIVITY = 4;
	public static final int SERVICE_TYPE_CZDA = 5;
	public static final int SERVICE_TYPE_USERINFO_MODIFY = 6;
    public static final int SERVICE_ATTENDANCE_WARNING = 7;
    public static final int SERVICE_TYPE_CONTACT_BOOK = 8;
    public static final int SERVER_BUSINESS_EXECISE = 9; // 工作通知-业务排练
    public static final int SERVER_VIDEO_URVEILLANCE = 10; //视频监控
    public static final int SERVER_HOME_NEWS =  11; //家园互动
	/**
	 * Declared before 13 but holds the higher number; only the value is compared, so the order of
	 * declaration has no effect.
	 */
	public static final int SERVICE_TYPE_INTEGRAL_INTERACTIVE = 15;
	public static final int SERVICE_TYPE_WORK_NOTICE = 13;
	
	//校车接送--上车/下车/异常/入园/离园
	public static final int OPERATE_TYPE_ENTER_SCHOOL_EXCEPITION = 6;
	public static final int OPERATE_TYPE_SAFETY_BUS_LEAVE_SCHOOL = 5;
	public static final int OPERATE_TYPE_SAFETY_BUS_ENTER_SCHOOL = 4;
	public static final int OPERATE_TYPE_SAFETY_BUS_EXCEPTION = 3;
	public static final int OPERATE_TYPE_SAFETY_BUS_GETOFF = 2;
	public static final int OPERATE_TYPE_SAFETY_BUS_GETON = 1;


	/**
	 * Shares the value 5 with OPERATE_TYPE_SAFETY_BUS_LEAVE_SCHOOL, so a switch on operate_type
	 * alone cannot tell them apart; the service_type decides.
	 */
	public static final int OPERATE_TYPE_USERINFO_STATUS_TURN = 5;

	//修改角色--转班/离班/转出/转入
	public static final int OPERATE_TYPE_USERINFO_MODIFY_CANCEL_TERMINAL_CLASS = 4;
	public static final int OPERATE_TYPE_USERINFO_MODIFY_TERMINAL_CLASS = 3;
	public static final int OPERATE_TYPE_USERINFO_MODIFY_REMOVE_CLASS = 2;
	public static final int OPERATE_TYPE_USERINFO_MODIFY_CHANGE_CLASS = 1;

	//亲子互动 -- 给老师评星
	public static final int OPERATE_TYPE_PARENT_REWARDS_TEACHER = 1;

    //成长档案--同意/拒绝/邀请
	public static final int OPERATE_TYPE_AGREE_CLASS = 1;
	public static final int OPERATE_TYPE_REFUSE_CLASS = 2;
	public static final int OPERATE_TYPE_INVITATION_CLASS = 3;


    // 商务排练--业务申请
    public static final int OPERATE_TYPE_BUSINESS_EXECISE = 1;

	public static final int OPERATE_TYPE_WORK_NOTICE_PUBLISH  = 1; // 工作通知--推送消息
    // 家长--班级消息
    public static final int  OPERATE_TYPE_CONTACTBOOK = 1;
	//服务设置--行为记录
	public static final int OPERATE_TYPE_BEHAVIOR_RECORD_COMMENT = 2;
    //服务设置--时间轴
	public static final int OPERATE_TYPE_TIMELINE_PUBLISH = 1;
	/**
	 * Timeline operations run 1 to 8 in the order declared, from publishing up to review pass (7)
	 * and review reject (8).
	 */
	public static final int OPERATE_TYPE_TIMELINE_NOTICE = 2;
	public static final int OPERATE_TYPE_TIMELINE_THUMBUP = 3;
	public static final int OPERATE_TYPE_TIMELINE_COMMENT = 4;
    public static final int OPERATE_TYPE_TIMELINE_NOTICE_CONFIRM = 5;
	public static final int OPERATE_TYPE_TIMELINE_APPLY = 6;
	public static final int OPERATE_TYPE_TIMELINE_CHECK_PASS = 7;
	public static final int OPERATE_TYPE_TIMELINE_CHECK_REJECT = 8;

    //服务设置--考勤
	public static final int OPERATE_TYPE_ATTENDANCE_CASUAL_LEAVE = 1;
	public static final int OPERATE_TYPE_ATTENDANCE_SICK_LEAVE = 2;

    // 视频监控
    public static final int OPERATE_TYPE_SINGLE_VIDEO_CHANGE = 1; // 单个监控信息改变
    public static final int OPERATE_TYPE_ALL_VIDEO_CHANGE = 2; // 批量监控信息改变
}
