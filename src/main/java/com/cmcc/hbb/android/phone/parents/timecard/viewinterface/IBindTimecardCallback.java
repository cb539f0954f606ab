/*
 * Callback that reports a timecard bind as success or as failure with its cause.
 */
package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

public interface IBindTimecardCallback {

    void  onSuccess();

    void  onFailed(Throwable t);
}
