/*
 * Event holding three strings given together at construction: a parent id, a user display name and
 * an avatar.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 新用户加入群聊事件
 */
public class IMGroupChatNewUserEvent {

    public String parent_id;
    public String user_display_name;
    public String user_avatar;

    public IMGroupChatNewUserEvent(String parent_id, String user_display_name, String user_avatar) {
        this.parent_id = parent_id;
        this.user_display_name = user_display_name;
        this.user_avatar = user_avatar;
    }
}
