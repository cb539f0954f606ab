/*
 * Callbacks that report whether a go-home confirmation succeeded or failed.
 */
package com.app.android.parents.busattendance.presenter.viewinterface;

public interface ConfirmAttendanceView {
    void onConfirmSuccess();

    void onConfirmFail();
}
