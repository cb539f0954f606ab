package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeaveNewActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    private static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** The child's state of the day on the server, or null. */
    private static JsonObject record(Calendar calendar) {
        for (JsonElement element : AppDriver.server().state().findAll("attendance_days", "student_id", "s1")) {
            if (day(calendar).equals(element.getAsJsonObject().get("attendance_day").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first weekday after today that holds no state and is no holiday. */
    private static Calendar freeWorkday() {
        Calendar calendar = Calendar.getInstance();
        do {
            calendar.add(Calendar.DATE, 1);
        } while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                || record(calendar) != null
                || AppDriver.server().state().find("holidays", "month_day", new SimpleDateFormat("MM-dd", Locale.US).format(calendar.getTime())) != null);
        return calendar;
    }

    /** Taps the day on the leave calendar, turning to its month first. */
    private static void tapDay(AppDriver driver, Calendar calendar) throws Exception {
        MaterialCalendarView calendarView = (MaterialCalendarView) driver.find("calendarView");
        if (calendar.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendarView.goToNext();
            driver.settle(300);
        }
        Screen.day(calendarView, CalendarDay.from(calendar)).performClick();
        driver.settle(100);
    }

    @Test
    public void asksSickLeaveAndTheCalendarCountsIt() throws Exception {
        AppDriver driver = Screen.open("/attendance/absence");
        assertTrue(driver.describeTop(), driver.top() instanceof LeaveNewActivity);
        driver.settle(1000);
        Calendar leaveDay = freeWorkday();
        driver.click("rbSeak");
        tapDay(driver, leaveDay);
        assertTrue(driver.find("tvSend").isEnabled());

        driver.click("tvSend");
        driver.settle(1500);
        // On success the leave screen closes.
        assertFalse(driver.describeTop(), driver.top() instanceof LeaveNewActivity);
        JsonObject leave = record(leaveDay);
        assertNotNull(leave);
        assertEquals(3, leave.get("attendance_type").getAsInt());
        assertEquals("1", leave.get("leave_type").getAsString());

        // The check-in calendar of that month counts the day on leave.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/attendance/checkin").navigation(driver.top());
        driver.settle(1000);
        if (leaveDay.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            ((MaterialCalendarView) driver.find("calendarView")).goToNext();
        }
        final AppDriver screen = driver;
        final String expected = CheckinNewActivityTest.counts(leaveDay);
        assertEquals(expected, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                return CheckinNewActivityTest.shown(screen).equals(expected) ? expected : null;
            }
        }));
    }

    @Test
    public void cannotSendWithoutALeaveType() throws Exception {
        AppDriver driver = Screen.open("/attendance/absence");
        driver.settle(1000);
        tapDay(driver, freeWorkday());

        assertFalse(driver.find("tvSend").isEnabled());
    }

    @Test
    public void aPastDayIsNotTaken() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Assume.assumeTrue(yesterday.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH));
        AppDriver driver = Screen.open("/attendance/absence");
        driver.settle(1000);
        driver.click("rbThing");
        tapDay(driver, yesterday);

        assertFalse(driver.find("tvSend").isEnabled());
    }
}
