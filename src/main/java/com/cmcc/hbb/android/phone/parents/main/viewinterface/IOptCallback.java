/*
 * Callback that passes the CommonDataResponse on success or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

public interface IOptCallback {
    void onSuccess(CommonDataResponse response);

    void onFailed(Throwable e);

}
