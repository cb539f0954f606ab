/*
 * Response shape for a student's activity records: a return code, an error code and message, and a
 * data list of ActivitiesEntity, each grouping records under one date. Fields are set and read as
 * stored; none are checked or defaulted.
 */
package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.ConvertRange;
import com.cmcc.hbb.android.phone.common_data.transformer.anno.NotConvert;

import java.util.List;

public class StudentActivitiesRecordRespEn {
    private int return_code;
    private int error_code;
    private String error_msg;
    /**
     * Null until setData runs, unlike the int codes, which default to zero.
     */
    @NotConvert(ConvertRange.NOT_TO_ALL)
    private List<ActivitiesEntity> data;

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getReturn_code() {
        return return_code;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<ActivitiesEntity> getData() {
        return data;
    }

    public void setData(List<ActivitiesEntity> data) {
        this.data = data;
    }
}
