/*
 * Event object with no fields, whose type alone carries the signal.
 */
package com.telvavex.hbb.data.setting.event;

public class PhotoNameUpdateEvent {
    public PhotoNameUpdateEvent() {
    }
}
