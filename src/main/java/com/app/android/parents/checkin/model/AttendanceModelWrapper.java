/*
 * Holds a list of attendance wrappers, each a date with its entities, behind a getter and setter.
 * The constructor stores the caller's list itself, not a copy, so later changes to that list show
 * through getDatas.
 */
package com.app.android.parents.checkin.model;

import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;

import java.util.ArrayList;
import java.util.List;

public class AttendanceModelWrapper {
    private List<AttendanceEntityWrapper> datas = new ArrayList<AttendanceEntityWrapper>();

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
