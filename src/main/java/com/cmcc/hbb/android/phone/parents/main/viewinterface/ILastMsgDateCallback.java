/*
 * Callback that delivers an array of PushLastMsgBackEntity on success; failure carries no cause.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.msg.entity.PushLastMsgBackEntity;

public interface ILastMsgDateCallback {

    void onSuccess(PushLastMsgBackEntity[] list);

    void onFailed();
}
