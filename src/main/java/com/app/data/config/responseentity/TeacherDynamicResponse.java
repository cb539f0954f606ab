/*
 * Teacher-role dynamic config response: the BaseResponse fields plus the teachers payload, which
 * ConfigRepository stores in GlobalConstants when return_code is "0".
 */
package com.app.data.config.responseentity;

import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

public class TeacherDynamicResponse extends BaseResponse {

    private TeacherDynamicConfigEntity data;

    public TeacherDynamicConfigEntity getData() {
        return data;
    }

    public void setData(TeacherDynamicConfigEntity data) {
        this.data = data;
    }


}
