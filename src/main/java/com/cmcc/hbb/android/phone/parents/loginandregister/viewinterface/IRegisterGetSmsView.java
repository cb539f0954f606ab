/*
 * Callbacks for an SMS request made during registration: a BaseResponse on success, or the
 * Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IRegisterGetSmsView {
    void onSuccess(BaseResponse baseResponse);
    void onFailure(Throwable throwable);
}
