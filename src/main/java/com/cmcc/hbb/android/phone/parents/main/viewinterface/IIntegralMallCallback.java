/*
 * Callback that delivers one IntegralMallEntity on success, a separate empty signal, or a failure
 * Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;

public interface IIntegralMallCallback {

    void onSuccess(IntegralMallEntity list);

    void onFailed(Throwable e);

    void onEmpty();
}
