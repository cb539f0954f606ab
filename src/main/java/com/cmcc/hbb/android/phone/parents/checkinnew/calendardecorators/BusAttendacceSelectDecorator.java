/*
 * Highlights calendar days chosen for school-bus attendance, including several at once, with white
 * text on the selected-day background. The caller fills or replaces the day list through setDays
 * or getDays, and shouldDecorate checks each day against that list, skipping any day after today.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 校车选择装饰器，选择的时候（包括多选）都用
 */

public class BusAttendacceSelectDecorator implements DayViewDecorator {
    /**
     * Used only to resolve the color and the drawable in decorate.
     */
    private Context mContext;

    private List<CalendarDay> mDays;

    public BusAttendacceSelectDecorator(Context context) {
        this.mContext = context;
        mDays = new ArrayList<>();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Future days are never highlighted, even when they are in the list.
        if(day.isAfter(CalendarDay.today())) {
            return false;
        }

        if(mDays.contains(day)) {
            return true;
        }

        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)));
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.attendance_day_selected));
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it change which days
     * shouldDecorate accepts.
     */
    public void setDays (List<CalendarDay> days) {
        this.mDays = days;
    }

    public List<CalendarDay> getDays() {
        return mDays;
    }

}
