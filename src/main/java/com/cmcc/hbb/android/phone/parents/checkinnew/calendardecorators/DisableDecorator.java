/*
 * Greys out the text of the days in a set that setDisableData replaces as a whole.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * 假期日期，置灰
 */
public class DisableDecorator implements DayViewDecorator {
    /**
     * Parsed once when the class loads and shared by every instance.
     */
    private static final int color = Color.parseColor("#CCCCCC");

    /**
     * Starts empty, so no day matches before setDisableData is called.
     */
    private HashSet<CalendarDay> mDays = new HashSet<>();

    public DisableDecorator(Context context) {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching relies on CalendarDay's equals and hashCode.
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }

    /**
     * Replaces the days shown as holidays.
     */
    public void setDisableData(Collection<CalendarDay> days) {
        // Copies into a fresh set. Later changes to the caller's collection are not seen, and a
        // day given twice is stored once.
        mDays = new HashSet<>(days);
    }
}
