/*
 * Greys out the text of the days in a list shared with the caller. getDisableData returns that
 * same list, so the caller can read it or extend it in place.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 多月的不可请假日期（假期和已有考勤的日期），置灰；请假时这些日期被排除
 */
public class MultiDisableDecorator implements DayViewDecorator {
    private static final int color = Color.parseColor("#CCCCCC");

    /**
     * Empty until setDisableData is called. After that it is the caller's own list object.
     */
    private List<CalendarDay> mDays = new ArrayList<>();

    public MultiDisableDecorator(Context context) {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // List.contains scans the whole list, so each check costs one pass over the disabled days.
        // Duplicate entries do no harm.
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }

    /**
     * Keeps the given list itself, so days the caller adds to it later count as disabled too.
     */
    public void setDisableData(List<CalendarDay> days) {
        this.mDays = days;
    }

    public List<CalendarDay> getDisableData() {
        // Returns the live list, not a copy. Edits made through it change which days are greyed.
        return mDays;
    }
}
