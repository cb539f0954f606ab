/*
 * Event pairing a client message id with its new status code.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 消息状态改变事件
 */

public class IMMsgStatusChangedEvent {
    public long clientMsgId;
    public int msgStatus;

    public IMMsgStatusChangedEvent(long clientMsgId, int msgStatus) {
        this.clientMsgId = clientMsgId;
        this.msgStatus = msgStatus;
    }
}
