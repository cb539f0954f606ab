package com.telvavex.hbb.data.im.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

// 同一会话如果identifier相同，会给覆盖
@Table(name = "IMConversationModel")
public class IMConversationModel extends Model {
    // 唯一标示
    @Column(unique = true, index = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public String identifier;
    // 头像地址
    @Column
    public String displayAvatar;
    // ui显示标题
    @Column
    public String displayTitle;
    // 发送者id
    @Column
    public String senderId;
    // 接受者Id
    @Column
    public String receiverId;
    // 消息内容
    @Column
    public String content;
    // 会话的消息id
    @Column
    public long msgId;
    // 客户端的的消息id
    @Column
    public long clientMsgId;
    // 推送消息,通知栏显示
    @Column
    public String alert;
    // 是否关闭推送
    @Column
    public int isMute;
    /**
     * 消息状态：
     * IMMessageEntity.MSG_STATUS_CREATE 表示创建状态
     * IMMessageEntity.MSG_STATUS_INPROGRESS：表示发送中
     * IMMessageEntity.MSG_STATUS_SUCCESS：表示成功
     * IMMessageEntity.MSG_STATUS_FAIL：表示发送失败
     */
    @Column
    public int msgStatus;
    /**
     * 消息传输方向：
     * IMMessageEntity.DIRECT_RECEIVE,接受
     * IMMessageEntity.DIRECT_SEND,发送
     */
    @Column
    public int direct;
    /**
     * contentType
     */
    @Column
    public int contentType = 1;
    //对方的id
    @Column
    public String groupId = "";
    //消息创建时间
    @Column
    public long createTime;
    //本地标识
    @Column
    public long localTime;
    /**
     * 聊天类型
     * IMMessageEntity.GROUP_TYPE_CHAT,普通聊天
     * IMMessageEntity.GROUP_TYPE_GROUP_CHAT_FOR_CLASS,群聊
     */
    @Column
    public int groupType = 0;
    /**
     * 消息类型，1是普通消息，2是自定义消息
     * IMMessageEntity.MSG_TYPE_DEFAULT,普通消息
     * IMMessageEntity.MSG_TYPE_CUSTOM,自定义消息
     */
    @Column
    public int msgType = 1;
    //当前聊天的人
    @Column
    public String currentChatUser;
    //ios 或者android
    @Column
    public String deviceType;
    //未读数量
    @Column
    public int unReadMsgCount;
    //自定义排序字段
    @Column
    public int dataOrder;

}
