/*
 * Callbacks for an SMS check: a CheckSmsResponse on success, or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

public interface ICheckSmsView {
    void onSuccessCheckVerifyN(CheckSmsResponse baseResponse);
    void onFailInCheckVerifyN(Throwable e);
}
