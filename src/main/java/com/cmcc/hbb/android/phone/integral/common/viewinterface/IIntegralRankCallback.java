/*
 * Callback with three outcomes: success carrying a list of IntegralRankEntity, an empty result, or
 * a failure with its Throwable.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;

import java.util.List;

public interface IIntegralRankCallback
{
    void onSuccess(List<IntegralRankEntity> result);
    void onEmpty();
    void onFailed(Throwable t);

}
