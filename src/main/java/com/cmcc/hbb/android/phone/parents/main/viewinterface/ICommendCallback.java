/*
 * Callback that delivers a list of CommendEntity, a separate empty signal, or a failure Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.CommendEntity;

import java.util.List;

public interface ICommendCallback {
    void onSuccess(List<CommendEntity> list);

    void onFailed(Throwable e);

    void onEmpty();
}
