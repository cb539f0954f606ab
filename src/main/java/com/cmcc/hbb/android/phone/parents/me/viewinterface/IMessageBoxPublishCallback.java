/*
 * Reports a message box publish: the CommonResponse on success, the throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonResponse;

public interface IMessageBoxPublishCallback {
    void onSuccess(CommonResponse commonResponse);
    void onFailed(Throwable throwable);
}
