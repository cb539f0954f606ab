/*
 * Carries no data; receivers react to the event type alone.
 */
package com.cmcc.hbb.android.phone.parents.me.event;

/**
 * 刷新我的头像事件
 */
public class RefreshAvatar {
    public RefreshAvatar(){
    }
}
