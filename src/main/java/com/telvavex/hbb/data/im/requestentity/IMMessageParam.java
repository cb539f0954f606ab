package com.telvavex.hbb.data.im.requestentity;

/**
 * Carries one message from sender or receiver into storage; unlike the models, isUnread is a
 * boolean here and extra is only carried in this class.
 */
public class IMMessageParam {
    // 唯一标示
    public String identifier;
    // 头像地址
    public String displayAvatar;
    // ui显示标题
    public String displayTitle;


    // 发送者id
    public String senderId;
    // 接受者Id
    public String receiverId;


    // 会话的消息id
    public long msgId;
    // 客户端的的消息id
    public long clientMsgId;
    /**
     * 消息状态：
     * IMMessageEntity.MSG_STATUS_CREATE 表示创建状态
     * IMMessageEntity.MSG_STATUS_INPROGRESS：表示发送中
     * IMMessageEntity.MSG_STATUS_SUCCESS：表示成功
     * IMMessageEntity.MSG_STATUS_FAIL：表示发送失败
     */
    public int msgStatus;


    //ios 或者android
    public String deviceType;
    //消息创建时间
    public long createTime;
    //本地标识
    public long localTime;
    /**
     * contentType
     */
    public int contentType = 1;
    /**
     * 聊天类型
     * IMMessageEntity.GROUP_TYPE_CHAT,普通聊天
     * IMMessageEntity.GROUP_TYPE_GROUP_CHAT_FOR_CLASS,群聊
     */
    public int groupType;
    //对方的id
    public String groupId = "";
    //当前聊天的人
    public String currentChatUser;
    /**
     * 消息类型，1是普通消息，2是自定义消息
     * IMMessageEntity.MSG_TYPE_DEFAULT,普通消息
     * IMMessageEntity.MSG_TYPE_CUSTOM,自定义消息
     */
    public int msgType = 1;


    // 自定义扩展数据
    public String extra;
    // 推送消息,通知栏显示
    public String alert;
    // 消息内容
    public String content;
    /**
     * 消息传输方向：
     * IMMessageEntity.DIRECT_RECEIVE,接受
     * IMMessageEntity.DIRECT_SEND,发送
     */
    public int direct;

    //是否未读
    public boolean isUnread;
}
