/*
 * Lets a caller look up the UploadProgressEvent for a given moment id.
 */
package com.cmcc.hbb.android.phone.parents.main;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

public interface IUploadCallback {
    UploadProgressEvent getUploadStatus(long momentId);
}
