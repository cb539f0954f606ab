/*
 * Callback for loading integral details: it receives the result entity, an empty signal, or the
 * failure Throwable.
 */
package com.app.android.integral.common.viewinterface;

import com.app.android.integral_data.common.responseentity.IntegralDetailDataEntity;

public interface IIntegralDetailCallback {

    void onSuccess(IntegralDetailDataEntity detailDataEntity);

    void onEmpty();

    void onFailed(Throwable throwable);

}
