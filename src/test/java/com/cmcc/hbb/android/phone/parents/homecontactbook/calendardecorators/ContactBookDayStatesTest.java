/*
 * Exercises the three calendar decorators directly, without a calendar view, by calling
 * shouldDecorate on chosen days. The point decorator matches the days held in its own list, the
 * disable decorator matches days after today, and the select decorator matches the set day only
 * when that day is not in the future. Days are built relative to the current date, so the checks
 * hold whatever day the tests run.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The day states of the home contact book's calendar: days with entries, days to come, the
 * selected day.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactBookDayStatesTest {

    /**
     * Adds the offset through Calendar, so month and year roll over. For example, daysFromToday(1)
     * on the last day of a month is the first of the next month.
     */
    private static CalendarDay daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return CalendarDay.from(calendar);
    }

    @Test
    public void pointDecoratorMarksTheDaysOnItsList() {
        PointDecorator entries = new PointDecorator(null, 0);
        // The list from getDatas is changed in place, and the next checks show the decorator reads
        // that same list.
        entries.getDatas().add(CalendarDay.from(2026, 2, 8));

        assertTrue(entries.shouldDecorate(CalendarDay.from(2026, 2, 8)));
        assertFalse(entries.shouldDecorate(CalendarDay.from(2026, 2, 9)));
    }

    @Test
    public void daysAfterTodayAreGreyed() {
        DisableDecorator future = new DisableDecorator(null);

        // Today itself is not greyed; only days after it are.
        assertFalse(future.shouldDecorate(CalendarDay.today()));
        assertTrue(future.shouldDecorate(daysFromToday(1)));
    }

    @Test
    public void selectDecoratorMarksTheSelectedDayUnlessItIsToCome() {
        SelectDecorator selected = new SelectDecorator(null);
        assertFalse(selected.shouldDecorate(CalendarDay.today()));

        selected.setDate(CalendarDay.today());
        assertTrue(selected.shouldDecorate(CalendarDay.today()));

        // A selected day in the future is still not decorated, so the selection mark does not show
        // on tomorrow's greyed day.
        selected.setDate(daysFromToday(1));
        assertFalse(selected.shouldDecorate(daysFromToday(1)));
    }
}
