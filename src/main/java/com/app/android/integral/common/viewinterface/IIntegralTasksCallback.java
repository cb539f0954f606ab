/*
 * Callback for loading a task list: it receives the list with the dataFrom value that chose its
 * source, an empty signal, or a failure.
 */
package com.app.android.integral.common.viewinterface;

import com.app.android.integral_data.common.responseentity.IntegralTaskEntity;

import java.util.List;

public interface IIntegralTasksCallback {

    void onSuccess(int dataFrom, List<IntegralTaskEntity> integralTaskEntities);

    void onEmpty();

    void onFailed(Throwable throwable);

}
