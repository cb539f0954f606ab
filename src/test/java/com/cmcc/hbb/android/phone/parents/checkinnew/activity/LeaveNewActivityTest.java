/*
 * Covers the leave request screen against the server's attendance_days for student s1. The first
 * test picks the first free weekday after today and taps a sick-leave range ending a week later,
 * end first, then checks the range label. After sending, it expects every free day in the range,
 * and only those, to hold a leave record, and it checks that the check-in calendar counts them.
 * The second test checks that sending stays disabled with no leave type chosen, and again after a
 * past day is tapped with a type chosen. Helpers decide which days are free from weekends, the
 * server's holidays and existing records.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LeaveNewActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    private static String day(Calendar calendar) {
        // Locale.US gives ASCII digits that match the server's yyyy-MM-dd strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** The child's state of the day on the server, or null. */
    private static JsonObject record(Calendar calendar) {
        // Returns the first record for that day, or null when the child has none.
        for (JsonElement element : AppDriver.server().state().findAll("attendance_days", "student_id", "s1")) {
            if (day(calendar).equals(element.getAsJsonObject().get("attendance_day").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A weekday that is no holiday. */
    private static boolean workday(Calendar calendar) {
        // Holidays are looked up by month and day only, so a holidays entry matches that date in
        // every year.
        return calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                && AppDriver.server().state().find("holidays", "month_day", new SimpleDateFormat("MM-dd", Locale.US).format(calendar.getTime())) == null;
    }

    /** A working day that holds no state. */
    private static boolean free(Calendar calendar) {
        // The range is counted with this same rule before sending, so the expected count and the
        // check after sending agree on which days qualify.
        return workday(calendar) && record(calendar) == null;
    }

    /** The first free weekday after today. */
    private static Calendar freeWorkday() {
        Calendar calendar = Calendar.getInstance();
        // Starts from tomorrow, so today is never chosen, and the loop keeps going until some
        // later day is free.
        do {
            calendar.add(Calendar.DATE, 1);
        } while (!free(calendar));
        return calendar;
    }

    @Test
    public void asksSickLeaveForARangeTappedEndFirstAndTheCheckinCalendarCountsIt() throws Exception {
        AppDriver driver = Screen.open(R.string.list_title_class_leave_application);
        assertTrue(driver.describeTop(), driver.top() instanceof LeaveNewActivity);
        driver.settle(1000);
        Calendar start = freeWorkday();
        Calendar end = (Calendar) start.clone();
        // end lies 7 days after start, so the range spans 8 calendar days including both ends, and
        // weekends and holidays within it drop out.
        end.add(Calendar.DATE, 7);
        // The free weekdays of the range: weekends and days holding a state are left out.
        int free = 0;
        // !after keeps end inclusive, and the clone leaves start unchanged for the taps below.
        for (Calendar day = (Calendar) start.clone(); !day.after(end); day.add(Calendar.DATE, 1)) {
            free += free(day) ? 1 : 0;
        }
        driver.click("rbSeak");
        // End is tapped before start, yet the label must still read start first, then end.
        Screen.tapDay(driver, end);
        Screen.tapDay(driver, start);
        assertEquals(driver.top().getString(R.string.format_kaoqin_leave_duotian,
                ((LeaveNewActivity) driver.top()).getCalendarText(start), ((LeaveNewActivity) driver.top()).getCalendarText(end)),
                ((TextView) driver.find("tvLeaveStatus")).getText().toString());
        assertTrue(driver.find("tvSend").isEnabled());

        driver.click("tvSend");
        driver.settle(1500);
        // On success the leave screen closes.
        assertFalse(driver.describeTop(), driver.top() instanceof LeaveNewActivity);
        int onLeave = 0;
        for (Calendar day = (Calendar) start.clone(); !day.after(end); day.add(Calendar.DATE, 1)) {
            JsonObject leave = record(day);
            if (leave != null) {
                // 3 is the leave state in the counts mapping, and the sick-leave choice rbSeak is
                // stored as leave_type "1".
                assertEquals(3, leave.get("attendance_type").getAsInt());
                assertEquals("1", leave.get("leave_type").getAsString());
                onLeave++;
            }
        }
        // Equal counts mean that each free day received a record and the skipped days received
        // none.
        assertEquals(free, onLeave);
        // start was chosen free, so it must now hold a record.
        assertNotNull(record(start));

        // The class screen's check-in calendar of that month counts the days on leave.
        driver.clickText(driver.app().getString(R.string.list_title_class_attendance));
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof CheckinNewActivity);
        // Tapping start turns the calendar to its month, which may be the next one, so its counts
        // load.
        Screen.tapDay(driver, start);
        final AppDriver screen = driver;
        // Computed from the server after sending, so the expected counts include the new leave
        // days.
        final String expected = CheckinNewActivityTest.counts(start);
        assertEquals(expected, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                return CheckinNewActivityTest.shown(screen).equals(expected) ? expected : null;
            }
        }));
    }

    @Test
    public void withoutALeaveTypeOrForAPastDayNothingIsSent() throws Exception {
        // The latest past working day, its state taken away: only its being past refuses it.
        Calendar past = Calendar.getInstance();
        // Walks back from yesterday to the latest weekday that is no holiday.
        do {
            past.add(Calendar.DATE, -1);
        } while (!workday(past));
        // The record is removed while holding the state's monitor, so the past day carries no
        // state and only its lying in the past can refuse it.
        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().collection("attendance_days").remove(record(past));
        }
        AppDriver driver = Screen.open(R.string.list_title_class_leave_application);
        driver.settle(1000);
        Calendar day = freeWorkday();
        // A day tapped with no leave type chosen must not enable sending.
        Screen.tapDay(driver, day);
        assertFalse(driver.find("tvSend").isEnabled());

        Screen.tapDay(driver, day);
        driver.click("rbThing");
        // On a month's first working day that day lies in the month before, which the calendar
        // does not show: it is handed to the calendar as a tap on it would be.
        MaterialCalendarView calendarView = (MaterialCalendarView) driver.find("calendarView");
        // A day before the calendar's minimum date has no enabled, visible DayView, so tapDay
        // could not find it.
        if (CalendarDay.from(past).isBefore(calendarView.getMinimumDate())) {
            // onDateClicked is reached through reflection with setAccessible, and true is passed
            // as its second argument.
            Method tap = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
            tap.setAccessible(true);
            tap.invoke(calendarView, CalendarDay.from(past), true);
            driver.settle(100);
        } else {
            Screen.tapDay(driver, past);
        }
        assertFalse(driver.find("tvSend").isEnabled());
        // Nothing was sent, so the chosen free day still holds no record.
        assertNull(record(day));
    }
}
