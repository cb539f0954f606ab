/*
 * Callbacks MonthAttendancePresenter uses for two separate requests. Attendance results come
 * through onSuccess or onFail, and holidays through onGetHolidatSuccess or onGetHolidayFail, with
 * each success echoing the requested Calendar.
 */
package com.cmcc.hbb.android.phone.parents.checkin.view;

import com.telvavex.hbb.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

public interface IMonthAttendanceView {
    void onLoading();

    void onSuccess(Calendar mCalendarSelected,List<AttendanceEntityWrapper> datas);

    void onFail(String message);

    void onEmpty();

    void onGetHolidatSuccess(Calendar mCalendarSelected, List<MonthHolidayRespEn.VacationsEntity> vacations);

    void onGetHolidayFail();
}
