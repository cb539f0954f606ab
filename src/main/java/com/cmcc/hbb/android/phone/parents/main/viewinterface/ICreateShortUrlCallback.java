/*
 * Callback that returns a link string on success or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

public interface ICreateShortUrlCallback {
    void onSuccess(String link);

    void onFailed(Throwable e);
}
