/*
 * Reports whether a timeline operation succeeded or failed with a throwable.
 */
package com.app.android.parents.me.viewinterface;

public interface IOptTimeLine {

    void onSuccess();

    void onFailed(Throwable t);
}
