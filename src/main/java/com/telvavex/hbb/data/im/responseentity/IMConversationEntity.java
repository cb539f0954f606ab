package com.telvavex.hbb.data.im.responseentity;

/**
 * Read-side view of one conversation row: it has unReadMsgCount and dataOrder for the list but no
 * alert.
 */
public class IMConversationEntity {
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
     * IMMessageEntity.GROUP_TYPE_CHAT,普通聊天
     * IMMessageEntity.GROUP_TYPE_GROUP_CHAT_FOR_CLASS,群聊
     */
    public int groupType;
    // 当前聊天的人
    public String currentChatUser;
    // ios 或者android
    public String deviceType;
    // 是否关闭推送
    public int isMute;
    //未读数量
    public int unReadMsgCount;
    //自定义排序字段
    public int dataOrder;
    /**
     * contentType
     */
    public int contentType = 1;
    /**
     * 消息类型，1是普通消息，2是自定义消息
     * IMMessageEntity.MSG_TYPE_DEFAULT,普通消息
     * IMMessageEntity.MSG_TYPE_CUSTOM,自定义消息
     */
    public int msgType;
}
