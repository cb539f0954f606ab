/*
 * Carries a month attendance response: a return code, an error code, an error message and a list
 * of AttendanceEntityWrapper items. Only the list is marked NotConvert with
 * ConvertRange.NOT_TO_ALL for the common_data transformer, so the scalar fields have no such mark.
 * toString prints all four fields.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.util.List;

public class MonthAttendanceResponseEntity {
    private int return_code;
    private int error_code;
    private String error_msg;
    @NotConvert(ConvertRange.NOT_TO_ALL)
    private List<AttendanceEntityWrapper> attendanceEntityWrappers; //考勤包装类

    public List<AttendanceEntityWrapper> getAttendanceEntityWrappers() {
        return attendanceEntityWrappers;
    }

    public void setAttendanceEntityWrappers(List<AttendanceEntityWrapper> attendanceEntityWrappers) {
        this.attendanceEntityWrappers = attendanceEntityWrappers;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    /**
     * The wrapper list is printed through its own toString, so the output grows with the number of
     * wrappers, and a null list prints as null. A null error_msg prints between the quotes as
     * null.
     */
    @Override
    public String toString() {
        return "MonthAttendanceResponseEntity{" +
                "return_code=" + return_code +
                ", error_code=" + error_code +
                ", error_msg='" + error_msg + '\'' +
                ", attendanceEntityWrappers=" + attendanceEntityWrappers +
                '}';
    }
}
