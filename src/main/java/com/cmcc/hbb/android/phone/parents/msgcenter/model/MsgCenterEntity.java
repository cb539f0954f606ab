/*
 * Describes one row of the message center list, which is either a fixed entry built from drawable
 * and string resources, a group chat row or a full instant-message conversation row. Each
 * constructor fills only its own fields, and the rest keep Java defaults (null, 0, false), except
 * is_readed, which starts true for every row. The type field holds one of the TYPE_ constants so
 * the list can tell the row kinds apart. The other public fields carry push-message and chat
 * details that other code reads directly.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MsgCenterEntity {

    /**
     * Values for type; the set skips 2, so the constants do not form a contiguous range.
     */
    public static final int TYPE_ATTENDANCE_RECORD          = 0;
    public static final int TYPE_FAMILY_ACTIVITY            = 1;
    public static final int TYPE_BUSINESS_EXECISE           = 3;
    public static final int TYPE_HOME_NEWS                  = 4;
    public static final int TYPE_CONTACT_BOOK               = 5;
    public static final int TYPE_PAY_RECORD                 = 6;
    public static final int TYPE_PRINCIPAL_MSGBOX        = 7;
    public static final int TYPE_IM_GROUP_CHAT              = 8;
    public static final int TYPE_IM_CHAT                    = 9;
    @DrawableRes
    public     int          iconResId;
    @StringRes
    public     int          titleResId;
    @StringRes
    public     int          defaultContentResId;
    /**
     * No constructor sets this, so every new row counts as read until code assigns false.
     */
    public     boolean      is_readed = true;
    public     int          service_type;//公告系统服务类型。
    public int    type; //消息类型，TYPE_ATTENDANCE_RECORD、TYPE_FAMILY_ACTIVITY...
    public String displayTitle; //显示标题
    public String content;          //预览内容
    //消息中心
    public String url;
    /**
     * No constructor sets the fields from item_id to summary_date, so they stay null or 0 unless
     * they are assigned after construction.
     */
    public String item_id;
    public String student_id;
    public String student_name;
    public String operator_id;
    public String class_name;
    public String operator_avatar;
    public String student_avatar;
    public String relation;
    public String operator_name;
    public String operator_content;
    public long   operated_at;
    public String class_id;
    public int    operate_type;
    public String summary_date;
    //微聊IM
    public String deviceType;
    public String currentChatUser; //微聊 当前聊天用户
    public long clientMsgId; //微聊 客户端消息ID
    public String identifier; //微聊 标识
    public String senderId; //微聊 消息发送者
    public String groupId; //微聊 群聊ID
    public String receiverId; //微聊 单聊ID
    public int unReadMsgCount; //微聊 消息未读数量
    public long localTime; //微聊 消息时间
    public String displyAvatar; //微聊 显示头像
    public int msgStatus; //微聊 消息状态
    public int direct; //微聊  消息方向，也就是发送方、接收方
    public int    groupType;//微聊 群类型
    /**
     * Group chat row: sets only type, icon, identifier, group id and type, title and content, so
     * clientMsgId, localTime and unreadMsgCount stay 0.
     */
    public MsgCenterEntity(int type, int iconResId, String identifier, String groupId, int groupType, String displayTitle, String content) {//IM消息列表,群聊构造
        this.type = type;
        this.identifier = identifier;
        this.groupId = groupId;
        this.groupType = groupType;
        this.iconResId = iconResId;
        this.content = content;
        this.displayTitle = displayTitle;
    }

    /**
     * Full conversation row: copies each argument into the field of the same name but leaves the
     * resource ids at 0. Such a row carries its picture and title only as the strings displyAvatar
     * and displayTitle.
     */
    public MsgCenterEntity(int type, long clientMsgId, String identifier, String senderId, String groupId, int groupType, String receiverId, int unReadMsgCount, long localTime, String content, int msgStatus, int direct, String displyAvatar, String displayTitle, String currentChatUser, String student_id, String student_name, String student_avatar, String relation, String deviceType) {//IM消息列表构造
        this.type = type;
        this.clientMsgId = clientMsgId;
        this.identifier = identifier;
        this.senderId = senderId;
        this.groupId = groupId;
        this.groupType = groupType;
        this.receiverId = receiverId;
        this.unReadMsgCount = unReadMsgCount;
        this.localTime = localTime;
        this.content = content;
        this.msgStatus = msgStatus;
        this.direct = direct;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        this.student_name = student_name;
        this.student_avatar = student_avatar;
        this.relation = relation;
        this.deviceType = deviceType;
    }

    /**
     * Fixed entry row whose title and default preview come from string resources; the string
     * fields stay null until they are set.
     */
    public MsgCenterEntity(int type, @DrawableRes int iconResId, @StringRes int titleResId, @StringRes int defaultContentResId) {
        this.type = type;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.defaultContentResId = defaultContentResId;
    }

    /**
     * SOURCE retention means the compiler drops this annotation, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgCenterType {
    }
}
