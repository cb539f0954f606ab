/*
 * Callback for a paged task list: success brings the item count, page index, page count and
 * entities; otherwise empty or failed.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;

import java.util.List;

public interface IIntegralTasksCallback
{
    void onSuccess(int itemCount, int pageIndex, int pageCount, List<IntegralTaskEntity> entities);
    void onEmpty();
    void onFailed(Throwable t);

}
