/*
 * Event carrying one string id, left null by the no-arg constructor.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

public class DeleteClassGroupEvent {
    public String id;

    public DeleteClassGroupEvent() {
    }

    public DeleteClassGroupEvent(String id) {
        this.id = id;
    }
}
