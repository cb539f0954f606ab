/*
 * Wraps one push message entity so it can be passed around as a single event; the entity is set
 * once and only read afterwards.
 */
package com.app.data.classmoment.event;

import com.app.domain.classmoment.models.PushMessageEntity;

public class PushMessageEvent {

    private static final String TAG = "PushMessageEvent";

    private PushMessageEntity messageEntity;

    public PushMessageEvent(PushMessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public PushMessageEntity getMessageEntity() {
        return messageEntity;
    }
}
