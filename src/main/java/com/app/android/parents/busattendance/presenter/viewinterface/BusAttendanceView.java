/*
 * Callbacks that receive the outcome of loading one day's bus attendance records.
 */
package com.app.android.parents.busattendance.presenter.viewinterface;

import com.app.data.attendance.model.BusAttendanceModel;

public interface BusAttendanceView {
    void onSuccess(BusAttendanceModel data);

    void onFail();

    void onEmpty();
}
