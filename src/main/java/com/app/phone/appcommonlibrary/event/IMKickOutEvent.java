package com.app.phone.appcommonlibrary.event;

/**
 * @description 被踢下线事件
 */
public class IMKickOutEvent {
}
