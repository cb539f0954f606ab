/*
 * Event carrying one public processing-record id, which stays zero unless a sender assigns it.
 */
package com.app.data.classmoment.event;

public class DeleteUploadEvent {
    public long processingDBId;
}
