/*
 * Event holding one public processing-record id, which is zero until a sender assigns it.
 */
package com.app.data.classmoment.event;

public class ResendSuccessEvent {
    public long processingDBId;
}
