/*
 * Holds a list of AttendanceEntityWrapper objects. The constructor and setter store the caller's
 * list reference as given, replacing the initial empty list, so passing null leaves the field
 * null.
 */
package com.cmcc.hbb.android.phone.parents.checkin.model;

import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：    签到列表列表model
 */
public class AttendanceModelWrapper {
    private List<AttendanceEntityWrapper> datas = new ArrayList<>();

    public AttendanceModelWrapper(List<AttendanceEntityWrapper> datas) {
        this.datas = datas;
    }

    public List<AttendanceEntityWrapper> getDatas() {
        return datas;
    }

    public void setDatas(List<AttendanceEntityWrapper> datas) {
        this.datas = datas;
    }
}
