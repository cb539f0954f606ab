/*
 * Greys the number of every day after today by adding a light grey text-color span; today and
 * earlier days keep their normal color because isAfter is strict.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天以后的日期还没有家园联系册，置灰
 */
public class DisableDecorator implements DayViewDecorator {
    /**
     * Parsed once when the class loads and shared by all instances.
     */
    private static final int color = Color.parseColor("#CCCCCC");

    public DisableDecorator(Context context) {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
