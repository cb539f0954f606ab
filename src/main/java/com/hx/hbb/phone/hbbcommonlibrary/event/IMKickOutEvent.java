package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * @description 被踢下线事件
 */
public class IMKickOutEvent {
}
