/*
 * Holds one chat conversation row: conversation and group ids, sender and receiver, unread count,
 * last message content, status and direction, display title and avatar, and the student the
 * conversation concerns. One constructor builds a small preset entry with an icon, and the other
 * builds the full record without one. copy merges a newer record into an existing instance in
 * place.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class IMChatEntity {
    public int iconResId;
    public long clientMsgId;                        // im消息唯一标识
    public String identifier;                       //会话的id
    public String senderId;                         // 发送者
    public String groupId;                          // 会话组的id
    public int groupType;                           // 会话类型
    public String receiverId;                       // 接收者
    public int unReadMsgCount;                      //会话对应的未读条数
    public long localTime;                          // 时间
    public String content;                          // 消息内容
    public int msgStatus;                           // 消息状态
    public int direct;                              // 消息方向
    public String displyAvatar;                     // 会话的显示头像
    public String displayTitle;                     // 会话的显示名称
    public String currentChatUser;                  // 当前聊天对象

    public String student_id;                       //学生id
    public String student_avatar;                   //学生头像
    public String student_name;                     //学生名字
    public String relation;                         //学生与家长的关系
    public String deviceType;                       //消息发送设备


    /**
     * Sets only the icon, conversation ids, type, title, content and student name. Every other
     * numeric field stays 0 (including clientMsgId, unReadMsgCount and localTime) and every other
     * string stays null.
     */
    public IMChatEntity(int iconResId, String identifier, String groupId, int groupType,
                        String displayTitle, String content, String student_name) {
        this.identifier = identifier;
        this.groupId = groupId;
        this.groupType = groupType;
        this.iconResId = iconResId;
        this.content = content;
        this.displayTitle = displayTitle;
        this.student_name = student_name;
    }


    /**
     * Fills every field except iconResId, which stays 0. Copying such an entity onto another
     * therefore leaves the target's icon as it was.
     */
    public IMChatEntity(long clientMsgId, String identifier, String senderId, String groupId, int groupType,
                        String receiverId, int unReadMsgCount, long localTime, String content, int msgStatus,
                        int direct, String displyAvatar, String displayTitle, String currentChatUser, String student_id,
                        String student_name, String student_avatar, String relation, String deviceType) {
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
     * Overwrites this instance field by field, so any holder of this object sees the new values
     * without a replacement. Every field except the icon is taken even when the source value is
     * null or 0. For example, a source with unReadMsgCount 0 clears a current count of 5, and a
     * null content replaces the current text. A null argument throws NullPointerException on the
     * first field access.
     */
    public void copy(IMChatEntity copy) {
        // 未设置图标时保留当前图标
        if (copy.iconResId != 0)
            this.iconResId = copy.iconResId;

        this.clientMsgId = copy.clientMsgId;
        this.identifier = copy.identifier;
        this.senderId = copy.senderId;
        this.groupId = copy.groupId;
        this.groupType = copy.groupType;
        this.receiverId = copy.receiverId;
        this.unReadMsgCount = copy.unReadMsgCount;
        this.localTime = copy.localTime;
        this.content = copy.content;
        this.msgStatus = copy.msgStatus;
        this.direct = copy.direct;
        this.displyAvatar = copy.displyAvatar;
        this.displayTitle = copy.displayTitle;
        this.currentChatUser = copy.currentChatUser;
        this.student_id = copy.student_id;
        this.student_name = copy.student_name;
        this.student_avatar = copy.student_avatar;
        this.relation = copy.relation;
        this.deviceType = copy.deviceType;
    }
}
