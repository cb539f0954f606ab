/*
 * Holds one PushMsgModel, set by the constructor and replaceable later through the setter; neither
 * checks for null.
 */
package com.cmcc.hbb.android.phone.parents.base.event;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

public class PushMsgEvent {

    private PushMsgModel msgModel;

    public PushMsgEvent(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }

    public PushMsgModel getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }
}
