/*
 * Marks days that already have a check-in with white text on the selected-day background. setDate
 * replaces the list of checked days, and shouldDecorate walks that list and accepts a day equal to
 * any entry, with no limit on past or future dates.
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
 * 已打卡日期
 */

public class CheckinNewDecorator implements DayViewDecorator {
    private Context mContext;

    private List<CalendarDay> mDays;

    public CheckinNewDecorator(Context context) {
        this.mContext = context;
        mDays = new ArrayList<>();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // This is a linear scan, so its cost grows with the list, and an empty list decorates
        // nothing.
        for (CalendarDay calendarDay : mDays) {
            if (calendarDay.equals(day)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)));
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.attendance_day_selected));
    }

    /**
     * Stores the caller's list directly, and a null list would make the loop in shouldDecorate
     * throw.
     */
    public void setDate(List<CalendarDay> days) {
        this.mDays = days;
    }
}
