/*
 * Event with one moment id field that callers assign directly.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 点赞事件
 */
public class ThumbupEvent {

    public String momentId;
}
