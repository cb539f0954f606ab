/*
 * Carries a moment id together with a push time held as a long. Both start unset, as null and
 * zero, and are filled through setters.
 */
package com.app.data.classmoment.event;

public class MomentPushIdBackEvent {
    private static final String TAG = "MomentPushIdBackEvent";
    private long pushTime;
    private String momentId;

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
