/*
 * Callbacks for a phone check: onSuccess gets the BaseResponse, onFail gets the thrown error.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public interface ICheckPhoneView {
    void onSuccess(BaseResponse baseResponse);
    void onFail(Throwable e);
}
