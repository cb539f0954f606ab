/*
 * Callback that delivers one NewestEntity, a separate empty signal, or a failure Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.NewestEntity;

public interface INewestCallback {
    void onSuccess(NewestEntity newestEntity);

    void onFailed(Throwable e);

    void onEmpty();
}
