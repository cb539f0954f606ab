/*
 * Helpers shared by the attendance tests. open logs in and walks from Home to a class entry. until
 * polls a condition while the driver settles. text and day search the view tree depth-first and
 * return the first visible match. tapDay pages the calendar month by month before clicking the day
 * cell. until and text are used together to wait for rows that appear late.
 */
package com.cmcc.hbb.android.phone.parents.checkin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** Reaches the attendance screens from the start and finds what a person would tap on them. */
public final class Screen {

    private Screen() {
    }

    /**
     * Logs in as the seed parent through the login screen, opens the class screen from Home and
     * taps the entry with that label, as a person would.
     */
    public static AppDriver open(int entryLabel) {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText(driver.app().getString(R.string.nav_enter_class));
        driver.settle(1000);
        driver.clickText(driver.app().getString(entryLabel));
        driver.settle(1500);
        return driver;
    }

    /** Lets time pass until the condition gives a value (or 5 s pass). */
    public static <T> T until(AppDriver driver, Callable<T> condition) {
        try {
            // 50 tries with 100 ms settles between them make up the 5 s; the final call after the
            // loop returns whatever the condition gives then, possibly null.
            for (int i = 0; i < 50; i++) {
                T value = condition.call();
                // Null and Boolean.FALSE both mean not yet, so a Callable of Boolean also works as
                // a plain condition.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                driver.settle(100);
            }
            return condition.call();
        } catch (Exception e) {
            // Checked exceptions from the condition are wrapped, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        // Anything not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree, so nothing
        // under it is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; a view that merely contains the string is passed
        // over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the calendar to the day's month, as its arrows would, and taps the day. */
    public static void tapDay(AppDriver driver, Calendar day) throws Exception {
        MaterialCalendarView calendarView = (MaterialCalendarView) driver.find("calendarView");
        CalendarDay target = CalendarDay.from(day);
        CalendarDay shown = calendarView.getCurrentDate();
        // Months are counted across years: a shown month index of 10 and a target index of 1 one
        // year later give 12 + 1 - 10 = 3 steps forward, and either month base cancels out in the
        // difference.
        int months = (target.getYear() - shown.getYear()) * 12 + target.getMonth() - shown.getMonth();
        for (int i = 0; i < Math.abs(months); i++) {
            if (months > 0) {
                calendarView.goToNext();
            } else {
                calendarView.goToPrevious();
            }
            // Settles after each step so the calendar shows the new month before the next step.
            driver.settle(300);
        }
        // If no enabled, visible cell of the target day exists, day returns null and this call
        // throws a NullPointerException.
        day(calendarView, target).performClick();
        driver.settle(100);
    }

    /** The calendar's shown, enabled cell of the day, or null. */
    private static View day(View root, CalendarDay day) throws Exception {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // DayView is matched by its simple class name and its date is read through reflection;
        // disabled cells are skipped entirely.
        if (root.getClass().getSimpleName().equals("DayView") && root.isEnabled()) {
            Method getDate = root.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(root)) ? root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = day(group.getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
