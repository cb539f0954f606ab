/*
 * Callback that delivers one ClassGroupEntity, a separate empty signal, or a failure Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

public interface IOneClassGroupCallback {
    void onSuccess(ClassGroupEntity entity);

    void onFailed(Throwable e);

    void onEmpty();
}
