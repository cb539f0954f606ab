/*
 * Event carrying one user name string, set at construction.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 修改用户姓名后的消息通知
 */
public class UserNameShowEvent {
    public String userName;

    public UserNameShowEvent(String userName) {
        this.userName = userName;
    }
}
