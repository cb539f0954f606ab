/*
 * Callbacks for a password change: a BaseResponse on success, or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IModifyPwdView {
    void onSuccess(BaseResponse baseResponse);
    void onFail(Throwable e);
}
