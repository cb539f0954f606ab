/*
 * Draws a dot under each day held in its own list: the caller fills that list through getDatas,
 * shouldDecorate checks membership by CalendarDay equality, and decorate adds a dot of the given
 * color.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 有家园联系册的日期下画一个圆点
 */
public class PointDecorator implements DayViewDecorator {
    private final int mColor;
    private final Context mContext;

    /**
     * Duplicates do no harm: a day is dotted once whether it appears once or twice.
     */
    private final List<CalendarDay> mDatas = new ArrayList<>();

    public PointDecorator(Context context, int color) {
        this.mColor = color;
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDatas.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The radius is 3 dp turned into pixels, e.g. 6 px on a screen with density 2.0.
        view.addSpan(new DotSpan(3 * mContext.getResources().getDisplayMetrics().density, mColor));
    }

    /**
     * The marked days themselves: the caller adds and removes days on this list.
     */
    public List<CalendarDay> getDatas() {
        return mDatas;
    }
}
