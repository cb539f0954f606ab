/*
 * Result of a group push-message query for one tag: an unread count and, optionally, the newest
 * message.
 */
package com.telvavex.hbb.data.msgcenter.responseentity;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

public class GroupPushMsgEntity {

    public int tagId = -1;
    public int unReadMsgCount;            //未读消息数
    public PushMsgModel lastPushMsgEntity;//最新一条消息

    public GroupPushMsgEntity(int tagId) {
        this.tagId = tagId;
    }
}
