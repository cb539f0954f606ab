/*
 * Holds the values needed to show an IM notification: sender, avatar, title, unread count, content
 * and whether it is a group chat. The constructor copies each argument into a public field without
 * checking it.
 */
package com.app.android.parents.base.model;

public class IMNotificationEntity {

    public IMNotificationEntity(String identifier, String senderId, String displyAvatar, String displayTitle, String currentChatUser
            , int unReadMsgCount, String content, boolean isGroupChat) {
        this.identifier = identifier;
        this.senderId = senderId;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.unReadMsgCount = unReadMsgCount;
        this.content = content;
        this.isGroupChat = isGroupChat;
    }

    public String identifier;
    public String senderId;
    public String displyAvatar;
    public String displayTitle;
    public String currentChatUser;
    public int unReadMsgCount;
    public String content;
    public boolean isGroupChat;
}
