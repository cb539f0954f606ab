/*
 * Callbacks for a picture check: a CheckPicResponse on success, or the Throwable on failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;

public interface ICheckPicView {
    void onSuccessCheckVerifyP(CheckPicResponse baseResponse);
    void onFailInCheckVerifyP(Throwable e);
}
