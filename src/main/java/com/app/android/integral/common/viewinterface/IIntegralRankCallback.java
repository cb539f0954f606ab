/*
 * Callback for loading a rank list: it receives the list of IntegralRankEntity, an empty signal,
 * or the failure that stopped the load.
 */
package com.app.android.integral.common.viewinterface;

import com.app.android.integral_data.common.responseentity.IntegralRankEntity;

import java.util.List;

public interface IIntegralRankCallback {

    void onSuccess(List<IntegralRankEntity> integralRankEntities);

    void onEmpty();

    void onFailed(Throwable throwable);

}
