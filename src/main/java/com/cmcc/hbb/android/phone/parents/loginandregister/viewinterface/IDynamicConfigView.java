/*
 * Callbacks for fetching dynamic configuration: success delivers a TeacherDynamicResponse, and
 * failure passes no error detail.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

public interface IDynamicConfigView {
    void onGetConfigSuccess(TeacherDynamicResponse response);
    void onGetConfigFailed();
}
