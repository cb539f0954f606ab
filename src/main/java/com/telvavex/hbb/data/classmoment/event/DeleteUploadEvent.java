/*
 * Names one upload by its processingDBId; the field is 0 until assigned.
 */
package com.telvavex.hbb.data.classmoment.event;

public class DeleteUploadEvent {
    public long processingDBId;
}
