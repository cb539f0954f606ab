package com.cmcc.hbb.android.phone.parents.checkin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** Reaches the attendance screens from the start and finds what a person would tap on them. */
public final class Screen {

    private Screen() {
    }

    /**
     * Logs in as the seed parent through the login screen, then follows the route the class
     * screen's entry follows (its ARouter path) from the screen on top. ARouter keeps the first
     * test's application as its own context, so the route is followed from the current one.
     */
    public static AppDriver open(String path) {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        ARouter.getInstance().build(path).navigation(driver.top());
        driver.settle(1500);
        return driver;
    }

    /** Lets time pass until the condition gives a value (or 5 s pass). */
    public static <T> T until(AppDriver driver, Callable<T> condition) {
        try {
            for (int i = 0; i < 50; i++) {
                T value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                driver.settle(100);
            }
            return condition.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The n-th weekday before today (0 is today), the way the seed dates its records. */
    public static Calendar workday(int workdaysAgo) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < workdaysAgo; i++) {
            do {
                calendar.add(Calendar.DATE, -1);
            } while (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        }
        return calendar;
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** The calendar's shown, enabled cell of the day, or null. */
    public static View day(View root, CalendarDay day) throws Exception {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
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
