/*
 * Callback that reports a timecard operation as success or as failure with its cause.
 */
package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

public interface ITimecardOptCallback {

    void  onSuccess();

    void  onFailed(Throwable t);
}
