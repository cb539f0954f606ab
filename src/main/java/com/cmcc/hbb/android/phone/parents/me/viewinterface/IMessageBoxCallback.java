/*
 * Delivers a message box load as a list or an error, or signals an empty result through onEmpty.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

public interface IMessageBoxCallback {
    void onSuccess(List<MessageBoxEntity> messageBoxList);
    void onFailed(Throwable e);
    void onEmpty();
}
