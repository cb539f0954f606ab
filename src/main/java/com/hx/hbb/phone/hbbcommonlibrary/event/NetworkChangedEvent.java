package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 网络状态变更的事件
 */
public class NetworkChangedEvent {
}
