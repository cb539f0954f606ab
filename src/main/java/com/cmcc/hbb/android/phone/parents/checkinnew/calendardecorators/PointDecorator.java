/*
 * Draws a dot in one colour under each day in a set that only grows. Separate instances with
 * different colours mark different kinds of day.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;
import java.util.List;

/**
 * 在日期下画一个圆点（入园、请假、缺勤各用一种颜色）
 */
public class PointDecorator implements DayViewDecorator {
    /**
     * A colour int, passed to DotSpan unchanged.
     */
    private final int mColor;
    private final Context mContext;

    /**
     * Never cleared here. Each setDates call adds to it, and a day added twice is kept once.
     */
    private final HashSet<CalendarDay> mDays = new HashSet<>();

    public PointDecorator(Context context, int color) {
        this.mColor = color;
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The radius is 3 dp converted to pixels: at density 2.0 it is 6 px, and at 3.0 it is 9
        // px.
        view.addSpan(new DotSpan(3 * mContext.getResources().getDisplayMetrics().density, mColor));
    }

    /**
     * Adds the days to the marked ones: the caller hands the days of a month one record at a time.
     */
    public void setDates(List<CalendarDay> days) {
        mDays.addAll(days);
    }
}
