/*
 * Converts server date records into CalendarDay values for the calendar. Each day string is parsed
 * with DateUtils.DATE_FORMAT7, and holiday lists are filtered by status. A single attendance
 * record can be wrapped in a list for setters that take lists.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.utils;

import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;
import com.telvavex.hbb.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到工具类
 */

public class CheckinUtils {

    /**
     * 把假期列表转换成日历日期，只保留状态为 1 或 2 的日期
     */
    public static List<CalendarDay> getHolidays(List<MonthHolidayRespEn.VacationsEntity> entities) {
        // For example, statuses "1", "3" and "2" give a two-day list, and an empty input gives an
        // empty list. getStatus must not return null, because equals is called on it.
        List<CalendarDay> calendarDays = new ArrayList<>();
        for (MonthHolidayRespEn.VacationsEntity entity : entities) {
            // 状态 1、2 视为节假日
            if (entity.getStatus().equals("1") || entity.getStatus().equals("2")) {
                calendarDays.add(CalendarDay.from(DateUtils.formartToDate(entity.getDay(), DateUtils.DATE_FORMAT7)));
            }
        }
        return calendarDays;
    }

    public static CalendarDay getCalendarDay(AttendanceEntity entity) {
        return CalendarDay.from(DateUtils.formartToDate(entity.getAttendance_day(), DateUtils.DATE_FORMAT7));
    }

    public static List<CalendarDay> getCalendarDays(AttendanceEntity entity) {
        List<CalendarDay> calendarDay = new ArrayList<>();
        // This always gives a one-element list, built from the record's attendance day.
        calendarDay.add(getCalendarDay(entity));
        return calendarDay;
    }

}
