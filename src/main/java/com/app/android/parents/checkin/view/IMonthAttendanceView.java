/*
 * Callbacks a month attendance screen implements: loading, success with the month's Calendar and
 * its attendance wrappers, failure with a message, holidays for a given month, and an empty state.
 */
package com.app.android.parents.checkin.view;

import com.app.domain.attendance.responseentity.AttendanceEntityWrapper;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;

import java.util.Calendar;
import java.util.List;

/**
 * 本月考勤的view
 *
 */
public interface IMonthAttendanceView {

    /**
     * 正在加载
     */
    void onLoading();

    /**
     * 加载成功
     *
     * @param entities
     */

    void onSuccess(Calendar calendar, List<AttendanceEntityWrapper> entities);

    /**
     * 加载失败
     *
     * @param msg
     */
    void onFail(String msg);

    /**
     * 获取假日成功
     *
     * @param holidays
     */
    void onGetHolidatSuccess(Calendar calendar, List<MonthHolidayRespEn.VacationsEntity> holidays);

    /**
     * Holiday failure carries no message, unlike onFail.
     */
    void onGetHolidayFail();

    /**
     * 无数据
     */
    void onEmpty();
}
