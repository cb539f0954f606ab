/*
 * Callbacks for a registration password request: a BaseResponse on success, or the Throwable on
 * failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IRegisterPwdView {
    void onSuccess(BaseResponse response);
    void onFailure(Throwable throwable);
}
