package com.app.android.parents.msgcenter.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Model of [Message Center]
 */

public class MsgCenterEntity {

    /**
     * One of the MsgCenterType constants. The constructors take a plain int, so the range is not
     * enforced at compile time there.
     */
    public @MsgCenterType int type;
    @DrawableRes public int iconResId;
    @StringRes public int titleResId;
    @StringRes public int defaultContentResId;

    /**
     * Used for IM conversations.
     */
    public String identifier;//会话IM用
    //PushService
    public String groupId;
    public int groupType;
    public int unReadMsgCount;
    //SystemMsg
    public int msgStatus;
    public int direct;
    public String receiverId;
    public String currentChatUser;
    public String deviceType;

    //Chat Content
    public String senderId;
    public String displayTitle;
    public long clientMsgId;
    public long localTime;
    public String content;
    /**
     * Avatar URL, filled only by the chat-message constructor.
     */
    public String displyAvatar;


    //push
    public String item_id;//消息Id
    public String operator_id;//发布人Id
    public String operator_name;
    public int service_type;//服务分类
    public int operate_type;//推送类型
    public String operator_content;//推送内容
    public long operated_at;
    public String class_name;
    public String class_id;
    /**
     * Defaults to read, so entities built by the constructors count as read until this is cleared.
     */
    public boolean is_readed = true;//是否被阅读

    /**
     * The value 2 is not used. Keep these in sync with the IntDef list below.
     */
    public static final int TYPE_ATTENDANCE_RECORD = 0;
    public static final int TYPE_FAMILY_ACTIVITY = 1;
    public static final int TYPE_BUSINESS_EXECISE = 3;
    public static final int TYPE_HOME_NEWS = 4;
    public static final int TYPE_IM_GROUP_CHAT = 5;
    public static final int TYPE_IM_CHAT = 6;

    /**
     * Constructor of PushService Data
     * @param type type
     * @param iconResId iconResId
     * @param titleResId titleResId
     * @param defaultContentResId defaultContentResId
     */
    public MsgCenterEntity(int type, @DrawableRes int iconResId, @StringRes int titleResId, @StringRes int defaultContentResId) {
        this.type = type;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.defaultContentResId = defaultContentResId;
    }

    /**
     * Constructor of SystemMsg
     * @param type type
     * @param iconResId iconResId
     * @param displayTitle displayTitle
     * @param content content
     */
    public MsgCenterEntity(int type, @DrawableRes int iconResId, String identifier, String groupId, int groupType, String displayTitle, String content) {
        this.type = type;
        this.identifier = identifier;
        this.groupId = groupId;
        this.groupType = groupType;
        this.iconResId = iconResId;
        this.content = content;
        this.displayTitle = displayTitle;
    }

    /**
     * Constructor of Message
     * @param type type
     * @param clientMsgId clientMsgId
     * @param identifier identifier
     * @param senderId senderId
     * @param groupId groupId
     * @param groupType groupType
     * @param receiverId receiverId
     * @param unReadMsgCount unReadMsgCount
     * @param localTime localTime
     * @param content content
     * @param msgStatus msgStatus
     * @param direct direct
     * @param avatarUrl avatarUrl
     * @param title title
     */
    public MsgCenterEntity(int type, long clientMsgId, String identifier, String senderId, String groupId, int groupType, String receiverId, int unReadMsgCount,
            long localTime, String content, int msgStatus, int direct, String avatarUrl, String title, String currentChatUser, String deviceType) {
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
        this.displyAvatar = avatarUrl;
        this.displayTitle = title;
        this.currentChatUser = currentChatUser;
        this.deviceType = deviceType;
    }

    /**
     * Source-only retention means the annotation is checked by lint and is gone at runtime.
     */
    @IntDef({TYPE_ATTENDANCE_RECORD, TYPE_FAMILY_ACTIVITY, TYPE_BUSINESS_EXECISE, TYPE_HOME_NEWS, TYPE_IM_GROUP_CHAT, TYPE_IM_CHAT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgCenterType {
    }
}
