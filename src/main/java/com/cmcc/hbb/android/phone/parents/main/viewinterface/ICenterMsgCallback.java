/*
 * Callback that delivers a list of PushMsgModel on success, signals an empty result separately, or
 * reports a Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.util.List;

public interface ICenterMsgCallback {
    void onSuccess(List<PushMsgModel> list);

    void onEmpty();

    void onFailed(Throwable e);
}
