/*
 * Callbacks for an SMS request: a BaseResponse on success, or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface IGetSmsView {
    void onSuccessInGetVerifyN(BaseResponse baseResponse);
    void onFailInGetVerifyN(Throwable e);
}
