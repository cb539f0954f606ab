/*
 * Response shape for the teacher's contact view: a return code, an error code and message, and a
 * list of DataEntity items. Unlike ParentGetAllContactRespEn, data is a list and no toString is
 * defined, so logging prints Object's default form.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class TeacherGetAllContactResEn {
    private int return_code;
    private String error_msg;
    private int error_code;
    /**
     * ArrayList is named by the annotation as the list class to create; the field stays null until
     * setData runs.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<DataEntity> data;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getReturn_code() {
        return return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public List<DataEntity> getData() {
        return data;
    }
}
