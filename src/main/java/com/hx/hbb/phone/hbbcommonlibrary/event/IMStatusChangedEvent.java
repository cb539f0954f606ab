/*
 * Event carrying a single integer IM status code to its receivers.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

public class IMStatusChangedEvent {
    public int mStatus;

    public IMStatusChangedEvent(int status) {
        this.mStatus = status;
    }
}
