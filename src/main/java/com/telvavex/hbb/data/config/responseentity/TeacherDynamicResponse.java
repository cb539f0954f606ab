/*
 * Response body for the teacher dynamic-config request: BaseResponse fields plus a
 * TeacherDynamicConfigEntity payload that ConfigRepository publishes globally and saves as JSON.
 */
package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

public class TeacherDynamicResponse extends BaseResponse {

    private TeacherDynamicConfigEntity data;

    public TeacherDynamicConfigEntity getData() {
        return data;
    }

    public void setData(TeacherDynamicConfigEntity data) {
        this.data = data;
    }
}
