/*
 * Event object carrying one user name string, set by its only constructor.
 */
package com.app.phone.appcommonlibrary.event;

/**
 * @description 群聊中用户姓名改变事件
 */
public class UserNameShowEvent {

    public String userName;

    public UserNameShowEvent(String userName) {
        this.userName = userName;
    }
}
