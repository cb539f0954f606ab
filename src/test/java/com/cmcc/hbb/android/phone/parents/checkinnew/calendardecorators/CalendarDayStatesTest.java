/*
 * Checks, without Android or a server, which days each attendance-calendar decorator marks after
 * its setter calls. Each test builds one decorator with a null context and asks shouldDecorate
 * about a few days. Some decorators add to what they were given before, some replace it, and some
 * keep the caller's list. Two decorators also compare against the real current date.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The day states the attendance calendars show: present, absent and leave dots, holidays, the
 * chosen leave days and the selected day.
 */
public class CalendarDayStatesTest {

    /**
     * Returns the device's current date moved by that many days, so 1 is tomorrow and -1
     * yesterday; CalendarDay.from keeps only the year, month and day.
     */
    private static CalendarDay daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return CalendarDay.from(calendar);
    }

    /**
     * Each setDates call adds to the days marked so far: after the calls for the 3rd and the 4th,
     * both are marked and the 5th is not.
     */
    @Test
    public void pointDecoratorMarksEveryDayHandedOneRecordAtATime() {
        PointDecorator present = new PointDecorator(null, 0);
        present.setDates(Collections.singletonList(CalendarDay.from(2026, 2, 3)));
        present.setDates(Collections.singletonList(CalendarDay.from(2026, 2, 4)));

        assertTrue(present.shouldDecorate(CalendarDay.from(2026, 2, 3)));
        assertTrue(present.shouldDecorate(CalendarDay.from(2026, 2, 4)));
        assertFalse(present.shouldDecorate(CalendarDay.from(2026, 2, 5)));
    }

    /**
     * Each setDisableData call replaces the earlier holidays, so the first call's day is no longer
     * marked.
     */
    @Test
    public void disableDecoratorShowsOnlyTheLatestHolidays() {
        DisableDecorator holidays = new DisableDecorator(null);
        holidays.setDisableData(Collections.singletonList(CalendarDay.from(2026, 0, 1)));
        holidays.setDisableData(Collections.singletonList(CalendarDay.from(2026, 1, 17)));

        assertFalse(holidays.shouldDecorate(CalendarDay.from(2026, 0, 1)));
        assertTrue(holidays.shouldDecorate(CalendarDay.from(2026, 1, 17)));
    }

    /**
     * The decorator keeps the very list it was handed, so a day added to that list after the
     * setter is marked and is returned by getDisableData.
     */
    @Test
    public void multiDisableDecoratorCountsDaysAddedLaterToTheSameList() {
        MultiDisableDecorator disabled = new MultiDisableDecorator(null);
        List<CalendarDay> days = new ArrayList<>();
        disabled.setDisableData(days);
        days.add(CalendarDay.from(2026, 4, 1));

        assertTrue(disabled.shouldDecorate(CalendarDay.from(2026, 4, 1)));
        assertTrue(disabled.getDisableData().contains(CalendarDay.from(2026, 4, 1)));
    }

    /**
     * setDate replaces the earlier choice: of the 6th, 7th and then the 8th, only the 8th stays
     * marked. PointSelectDecorator marks what its one call gave it.
     */
    @Test
    public void selectDecoratorsKeepOnlyTheLastChoice() {
        SelectDecorator leaveDays = new SelectDecorator(null);
        leaveDays.setDate(Arrays.asList(CalendarDay.from(2026, 4, 6), CalendarDay.from(2026, 4, 7)));
        leaveDays.setDate(Collections.singletonList(CalendarDay.from(2026, 4, 8)));
        PointSelectDecorator refusedDays = new PointSelectDecorator(null);
        refusedDays.setDate(Collections.singletonList(CalendarDay.from(2026, 4, 1)));

        assertFalse(leaveDays.shouldDecorate(CalendarDay.from(2026, 4, 6)));
        assertTrue(leaveDays.shouldDecorate(CalendarDay.from(2026, 4, 8)));
        assertTrue(refusedDays.shouldDecorate(CalendarDay.from(2026, 4, 1)));
    }

    /**
     * Only CalendarDay.today() matches, so this depends on the device clock and not on any setter.
     */
    @Test
    public void broadDecoratorFramesTodayOnly() {
        BroadDecorator today = new BroadDecorator(null);

        assertTrue(today.shouldDecorate(CalendarDay.today()));
        assertFalse(today.shouldDecorate(daysFromToday(1)));
    }

    /**
     * Both days are handed over, but only today is marked, because days after today are never
     * marked even when they are in the list.
     */
    @Test
    public void busSelectionNeverMarksADayAfterToday() {
        BusAttendacceSelectDecorator selected = new BusAttendacceSelectDecorator(null);
        selected.setDays(Arrays.asList(CalendarDay.today(), daysFromToday(1)));

        assertTrue(selected.shouldDecorate(CalendarDay.today()));
        assertFalse(selected.shouldDecorate(daysFromToday(1)));
    }
}
