/*
 * Callbacks that report whether a go-home confirmation succeeded or failed.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.presenter.viewinterface;

public interface ConfirmAttendanceView {
    void onConfirmSuccess();
    void onConfirmFail();
}
