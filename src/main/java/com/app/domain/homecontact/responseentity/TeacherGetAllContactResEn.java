/*
 * Maps the teacher-side contact response: status fields and a list of DataEntity items, with
 * setters and getters but no toString.
 */
package com.app.domain.homecontact.responseentity;

import com.app.cmandroid.commondata.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class TeacherGetAllContactResEn {

    /**
     * return_code : 0
     * error_msg : success
     * error_code : 0
     * data : []
     */

    private int return_code;
    private String error_msg;
    private int error_code;

    /**
     * The sample shows data as an empty array, so code reading this list must handle zero entries;
     * ArrayList is named as the instantiate class.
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
