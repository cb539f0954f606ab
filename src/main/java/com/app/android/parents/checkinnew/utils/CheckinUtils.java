/*
 * Turns holiday and attendance data into CalendarDay values for the calendar widget, parsing day
 * strings with DateUtils.DATE_FORMAT7. It also tests whether a date lies past a cut-off about two
 * months ahead.
 */
package com.app.android.parents.checkinnew.utils;

import com.app.cmandroid.common.utils.DateUtils;
import com.app.domain.attendance.models.AttendanceEntity;
import com.app.domain.attendance.responseentity.MonthHolidayRespEn;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckinUtils {
    /**
     * Builds one CalendarDay for each vacation entry whose status is 1 or 2 and skips other
     * statuses; an empty input gives an empty list.
     */
    public static List<CalendarDay> getHolidays(List<MonthHolidayRespEn.VacationsEntity> datas) {
        List<CalendarDay> calendarDays = new ArrayList<>();
        // equals is called on getStatus(), so a null status throws NullPointerException, and a
        // null list throws as well.
        for (MonthHolidayRespEn.VacationsEntity data : datas) {
            //状态为1，2的是假期
            if (data.getStatus().equals("1") || data.getStatus().equals("2")) {
                CalendarDay calendarDay = CalendarDay.from(DateUtils.formartToDate(data.getDay(), DateUtils.DATE_FORMAT7));
                calendarDays.add(calendarDay);
            }
        }
        return calendarDays;
    }

    public static CalendarDay getCalendarDay(AttendanceEntity checkinRecord) {
        CalendarDay calendarDay = CalendarDay.from(DateUtils.formartToDate(checkinRecord.getAttendance_day(), DateUtils.DATE_FORMAT7));
        return calendarDay;
    }

    public static List<CalendarDay> getCalendarDays(AttendanceEntity checkinRecord) {
        List<CalendarDay> calendarDays = new ArrayList<>();
        // Wraps the single record's attendance day in a one-element list.
        calendarDays.add(getCalendarDay(checkinRecord));

        return calendarDays;
    }

    /**
     * 判断日期与当前日期的差距是否超过了两个月
     */
    public static boolean isInThreeMonth(Date date) {
        Calendar requireDate = Calendar.getInstance();
        requireDate.add(Calendar.MONTH, 2);
        // The day becomes one before the month's last day. For example, from 10 Jan, adding two
        // months gives 10 Mar, and March's maximum of 31 makes the day 30 Mar.
        requireDate.set(Calendar.DAY_OF_MONTH, requireDate.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        requireDate.set(Calendar.HOUR, 12);
        requireDate.set(Calendar.MINUTE, 59);
        requireDate.set(Calendar.SECOND, 59);
        // Returns true only when the date is strictly after the cut-off; dates on or before it
        // give false.
        return date.getTime() > requireDate.getTimeInMillis();
    }
}
