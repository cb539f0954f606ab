/*
 * Wraps a payload of any type with an int state and a statistics link. The TYPE_* constants name
 * four kinds, 0 to 3; nothing here checks that state holds one of them.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class MsgEntity<T> {
    public static final int TYPE_CENTRE_MGS = 0;
    public static final int TYPE_CHAT_MSG = 1;
    public static final int TYPE_GROUP_MSG = 2;
    public static final int TYPE_HOME_CONTACT_BOOK = 3;




    private int state;
    private T msgEntity;

        /**
         * Set only by the three-argument constructor and never changed afterwards; an instance
         * made with the no-argument constructor keeps it null.
         */
        private String uMengUrl;

    public MsgEntity() {

    }

    public MsgEntity(int state, T msgEntity, String uMengUrl) {
        this.state = state;
        this.msgEntity = msgEntity;
        this.uMengUrl = uMengUrl;
    }

    public String getUMengUrl() {
        return uMengUrl;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public T getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(T msgEntity) {
        this.msgEntity = msgEntity;
    }
}
