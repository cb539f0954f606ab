/*
 * Wraps one PushMessageEntity for delivery; the entity is set only in the constructor and has no
 * setter.
 */
package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

public class PushMessageEvent {

    private static final String TAG = PushMessageEvent.class.getSimpleName();

    private PushMessageEntity messageEntity;

    public PushMessageEntity getMessageEntity() {
        return messageEntity;
    }

    public PushMessageEvent(PushMessageEntity messageEntity) {
        this.messageEntity = messageEntity;

    }

}
