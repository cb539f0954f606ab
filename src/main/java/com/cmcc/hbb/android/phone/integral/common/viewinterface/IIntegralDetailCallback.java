/*
 * Callback with three outcomes: success carrying an IntegralDetailDataEntity, an empty result, or
 * a failure carrying its Throwable.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

public interface IIntegralDetailCallback
{
    void onSuccess(IntegralDetailDataEntity entity);
    void onEmpty();
    void onFailed(Throwable t);
}
