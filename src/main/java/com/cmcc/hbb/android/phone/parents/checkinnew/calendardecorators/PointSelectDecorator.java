/*
 * Marks a replaceable list of days with a dot of a fixed colour, and nothing else.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 点了但不能请假的日期（已过去或不可请假），只画一个圆点，不画选中
 */
public class PointSelectDecorator implements DayViewDecorator {
    private static final int color = Color.parseColor("#006BBA");

    private final Context mContext;

    /**
     * Empty until setDate is called, then replaced as a whole on each call.
     */
    private List<CalendarDay> mDays = new ArrayList<>();

    public PointSelectDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Same 3 dp radius as PointDecorator, for example 6 px at density 2.0.
        view.addSpan(new DotSpan(3 * mContext.getResources().getDisplayMetrics().density, color));
    }

    public void setDate(List<CalendarDay> days) {
        // Copies the list, so the caller may reuse or clear its own list afterwards without
        // changing the marked days.
        this.mDays = new ArrayList<>(days);
    }
}
