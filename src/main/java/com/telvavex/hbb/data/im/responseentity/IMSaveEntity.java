package com.telvavex.hbb.data.im.responseentity;

/**
 * Result of a save: what the conversation list needs to update one row, including the new unread
 * count.
 */
public class IMSaveEntity {
    //未阅读消息数量
    public int unReadMsgCount;
    //内容
    public String content;
    //额外信息
    public String extra;
    //群ID
    public String groupId = "";
    //聊天类型
    public int groupType;
    //发送者
    public String senderId;
    //唯一标识
    public String identifier;
    //头像
    public String displayAvatar;
    //标题
    public String displayTitle;
    //当前聊天的人
    public String currentChatUser;
}
