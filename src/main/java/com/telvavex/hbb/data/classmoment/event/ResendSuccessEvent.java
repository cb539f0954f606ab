/*
 * Identifies a successfully resent item by its processingDBId, default 0.
 */
package com.telvavex.hbb.data.classmoment.event;

public class ResendSuccessEvent {
    public long processingDBId;
}
