/*
 * Gives today's cell in the attendance calendar a border background. The calendar asks
 * shouldDecorate for each day and calls decorate for the days that match.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天的边框
 */
public class BroadDecorator implements DayViewDecorator {
    private Context mContext;

    public BroadDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on every call, so only the current date matches. For example, if today
        // is the 5th, only the 5th gets the drawable.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is fetched from the stored context each time a matching day is decorated.
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.attendance_day_today));
    }
}
