/*
 * Callback that delivers a list of ClassGroupEntity on success, a separate empty signal, or a
 * failure with its Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public interface IClassGroupCallback {
    void onSuccess(List<ClassGroupEntity> list);

    void onFailed(Throwable e);

    void onEmpty();
}
