/*
 * Callback with a success and a failure method, neither carrying data.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

public interface IMsgOptCallback {

    void onSuccess();

    void onFailed();
}
