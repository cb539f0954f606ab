/*
 * Pairs a moment id with a push time held as a long; both start unset, as null and 0, and are
 * filled only through the setters.
 */
package com.telvavex.hbb.data.classmoment.event;

public class MomentPushIdBackEvent {
    private static final String TAG = MomentPushIdBackEvent.class.getSimpleName();

    private String momentId;
    private long pushTime;
    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

}
