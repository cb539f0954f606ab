/*
 * Callback that delivers one TaskSignModel, a separate empty signal, or a failure Throwable.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.TaskSignModel;

public interface ITaskSignCallback {
    void onSuccess(TaskSignModel signModel);

    void onFailed(Throwable e);

    /** no sign info */
    void onEmpty();
}
