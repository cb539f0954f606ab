/*
 * Callbacks through which one day's attendance result, a failure or an empty reply reaches the
 * screen.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface;

import com.telvavex.hbb.data.attendance.model.BusAttendanceModel;

public interface BusAttendanceView {
    void onSuccess(BusAttendanceModel model);
    void onFail();
    void onEmpty();
}
