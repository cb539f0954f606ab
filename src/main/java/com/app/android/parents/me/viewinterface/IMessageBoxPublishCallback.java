/*
 * Callback for publishing to the message box. It receives the common response on success or an
 * error on failure.
 */
package com.app.android.parents.me.viewinterface;

import com.app.data.common.responseentity.CommonResponse;

public interface IMessageBoxPublishCallback {

    void onSuccess(CommonResponse messageBoxEntity);

    void onFailed(Throwable error);
}
