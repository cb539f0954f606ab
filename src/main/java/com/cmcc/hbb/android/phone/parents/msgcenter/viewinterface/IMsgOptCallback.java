package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

/**
 * Reports only whether an operation succeeded or failed, without carrying any data.
 */
public interface IMsgOptCallback {
    void onSuccess();

    void onFailed();
}
