/*
 * Receives a dynamic configuration response on success, or a failure signal that carries no error.
 */
package com.app.android.parents.loginandregister.view;

import com.app.data.config.responseentity.TeacherDynamicResponse;

public interface IDynamicConfigView {
    void onGetConfigSuccess(TeacherDynamicResponse teacherDynamicResponse);

    void onGetConfigFailed();
}
