/*
 * Response bean carrying a return code, a list of TeacherEntity in data, and an error message.
 * Nothing here checks the code, so callers decide success themselves and must allow for a null
 * list.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

public class ClassTeacherListResponse {
    private String return_code;
    private List<TeacherEntity> data;
    private String error_msg;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public List<TeacherEntity> getData() {
        return data;
    }

    public void setData(List<TeacherEntity> data) {
        this.data = data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
