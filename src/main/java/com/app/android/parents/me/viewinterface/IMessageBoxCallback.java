/*
 * Callback for loading message-box entries, with separate outcomes for an entity list, for an
 * empty result and for a failure.
 */
package com.app.android.parents.me.viewinterface;

import com.app.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

public interface IMessageBoxCallback {

    void onSuccess(List<MessageBoxEntity> messageBoxEntities);

    void onEmpty();

    void onFailed(Throwable error);
}
