/*
 * Reports only success or failure of a timeline operation.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

public interface IOptTimeLine {
    void onSuccess();
    void onFailed(Throwable e);
}
