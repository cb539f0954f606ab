/*
 * Holds the result of a last-push-message lookup: the stored message model, an unread count and an
 * item type, kept in mutable fields with getters and setters and no other logic.
 */
package com.telvavex.hbb.data.msg.entity;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * 获取推送最后一条消息返回信息
 *
 */

public class PushLastMsgBackEntity {
    /**
     * Neither constructor sets this, so it stays 0 until setUnReadN is called.
     */
    private int unReadN = 0; // 未读数量
    private PushMsgModel msgModel;
    private int type; // 对应的item类型

    public PushLastMsgBackEntity() {
    }

    public PushLastMsgBackEntity(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }

    public int getUnReadN() {
        return unReadN;
    }

    public void setUnReadN(int unReadN) {
        this.unReadN = unReadN;
    }

    public PushMsgModel getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
