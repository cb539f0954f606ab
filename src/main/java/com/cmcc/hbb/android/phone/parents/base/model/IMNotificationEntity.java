/*
 * Public-field holder for a chat notification, filled by one of two constructors that set
 * different subsets of fields; any field a constructor skips keeps its default of null, 0 or
 * false. Both constructors store their avatar argument in displyAvatar.
 */
package com.cmcc.hbb.android.phone.parents.base.model;

public class IMNotificationEntity {
    public String senderId;
    public String toChatUserName;
    public String displayTitle;
    public String currentChatUser;
    public String displyAvatar;
    public String content;
    public String identifier;
    public String student_id;
    public String student_name;
    public String student_avatar;
    public String relation;
    public int conversationType;
    public int unReadMsgCount;
    public boolean isGroupChat;

    /**
     * Conversation-keyed form: leaves identifier, senderId, displayTitle, the student_ fields and
     * isGroupChat unset, so isGroupChat reads false.
     */
    public IMNotificationEntity(int conversationType, String toChatUserName, String currentChatUser, String avatar, String relation, String content,int noreadcount) {
        this.conversationType = conversationType;
        this.toChatUserName = toChatUserName;
        this.displyAvatar = avatar;
        this.currentChatUser = currentChatUser;
        this.relation = relation;
        this.content = content;
        this.unReadMsgCount=noreadcount;
    }

    /**
     * Sender-keyed form: leaves conversationType at 0 and toChatUserName null.
     */
    public IMNotificationEntity(String identifier, String senderId, String avatar, String displayTitle, String currentChatUser, String student_id, String student_name, String student_avatar, String relation, int unReadMsgCount, String content, boolean isGroupChat) {
        this.identifier = identifier;
        this.senderId = senderId;
        this.displyAvatar = avatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        this.student_name = student_name;
        this.student_avatar = student_avatar;
        this.relation = relation;
        this.unReadMsgCount = unReadMsgCount;
        this.content = content;
        this.isGroupChat = isGroupChat;
    }


}
