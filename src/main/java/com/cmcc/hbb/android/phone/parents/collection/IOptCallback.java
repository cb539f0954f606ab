/*
 * Callback for an operation that either succeeds or fails with a Throwable.
 */
package com.cmcc.hbb.android.phone.parents.collection;

public interface IOptCallback {

    void onSuccess();

    void onFailed(Throwable e);
}
