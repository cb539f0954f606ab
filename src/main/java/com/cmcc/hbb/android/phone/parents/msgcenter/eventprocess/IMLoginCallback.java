/*
 * Receives the success or error result of the IM login.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess;

/**
 * 环信IM登录的结果回调
 */

public interface IMLoginCallback {
    void onSuccess();

    void onError(int i, String s);
}
