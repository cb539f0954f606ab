/*
 * Carries the student attendance list response: a return code, an error code, an error message and
 * a data list of AttendanceDataEntity rows.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.util.ArrayList;
import java.util.List;

public class StudentAttendanceListRespEn {
    /**
     * The declared type List is an interface and cannot be created directly, so GenericType names
     * ArrayList as the concrete list for the transformer to instantiate.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<AttendanceDataEntity> data;
    private int return_code;
    private int error_code;
    private String error_msg;


    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setData(List<AttendanceDataEntity> data) {
        this.data = data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<AttendanceDataEntity> getData() {
        return data;
    }
}
