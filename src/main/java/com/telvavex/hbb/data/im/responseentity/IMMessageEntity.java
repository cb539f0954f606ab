/*
 * Holds one chat message for display, plus the shared int and string codes that the model and
 * param classes refer to in their comments. The code groups are independent: status 0 to 3, chat
 * type 0 or 1, direction 0 or 1, message type 1 or 2, and device type as lowercase strings.
 */
package com.telvavex.hbb.data.im.responseentity;

public class IMMessageEntity {
    /**
     * contentType
     */
    public int contentType = 1;
    /**
     * 消息状态：
     */
    public static final int MSG_STATUS_SUCCESS = 0;
    public static final int MSG_STATUS_FAIL = 1;
    public static final int MSG_STATUS_INPROGRESS = 2;
    /**
     * Success is 0 rather than creation, so a status left at the int default reads as success.
     */
    public static final int MSG_STATUS_CREATE = 3;
    /**
     * 聊天类型
     */
    public static final int GROUP_TYPE_CHAT = 0;
    public static final int GROUP_TYPE_GROUP_CHAT_FOR_CLASS = 1;
    /**
     * 消息传输方向：
     */
    public static final int DIRECT_RECEIVE = 0;
    public static final int DIRECT_SEND = 1;
    /**
     * msgType
     */
    public static final int MSG_TYPE_DEFAULT = 1;
    /**
     * msgType here has no initializer and starts at 0, while the model and param classes start it
     * at MSG_TYPE_DEFAULT (1).
     */
    public static final int MSG_TYPE_CUSTOM = 2;
    /**
     *设备
     */
    public static final String DEVICE_TYPE_IOS = "ios";
    public static final String DEVICE_TYPE_ANDROID = "android";

    // 唯一标示
    public String identifier;
    // 头像地址
    public String displayAvatar;
    // ui显示标题
    public String displayTitle;
    // 消息状态
    public int msgStatus;
    // 发送者id
    public String senderId;
    // 接受者Id
    public String receiverId;
    // 消息内容
    public String content;
    // 会话的消息id
    public long msgId;
    // 客户端的消息id
    public long clientMsgId;
    // 消息发送方向
    public int direct;
    // 集合ID
    public String groupId;
    // 消息创建时间
    public long createTime;
    // 本地标识
    public long localTime;
    /**
     * 聊天类型
     * GROUP_TYPE_CHAT,普通聊天
     * GROUP_TYPE_GROUP_CHAT_FOR_CLASS,群聊
     */
    public int groupType;
    // 当前聊天的人
    public String currentChatUser;
    // ios 或者android
    public String deviceType;
    /**
     * 消息类型，1是普通消息，2是自定义消息
     * MSG_TYPE_DEFAULT,普通消息
     * MSG_TYPE_CUSTOM,自定义消息
     */
    public int msgType;
    //未读标记
    public int isUnread;
    //是否扫描过，默认-1
    public int isScan = -1;
}
