/*
 * Event object holding a user's id, display name and avatar, all set once by the only constructor
 * and open as public fields.
 */
package com.app.phone.appcommonlibrary.event;

/**
 * @description 群聊新用户加入的消息事件
 */
public class IMGroupChatNewUserEvent {

    public String user_id;
    public String user_display_name;
    public String user_avatar;

    public IMGroupChatNewUserEvent(String user_id, String user_display_name, String user_avatar) {
        this.user_id = user_id;
        this.user_display_name = user_display_name;
        this.user_avatar = user_avatar;
    }
}
