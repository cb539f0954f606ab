/*
 * Event object whose only field, momentId, the constructor leaves null.
 */
package com.app.phone.appcommonlibrary.event;

/**
 * 点赞事件
 */

public class ThumbupEvent {
    public String momentId;

    public ThumbupEvent(){
    }

}
