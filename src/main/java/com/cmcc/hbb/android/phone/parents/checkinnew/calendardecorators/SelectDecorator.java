/*
 * Draws the selected look on a replaceable list of days: white text over the selected-day
 * background.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假选中的日期（已去掉不可请假的日期）
 */
public class SelectDecorator implements DayViewDecorator {
    private Context mContext;

    /**
     * Empty until setDate is called, so at first no day shows as selected.
     */
    private List<CalendarDay> mDays = new ArrayList<>();

    public SelectDecorator(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
        // The background drawable is fetched from the stored context for each matching day.
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.attendance_day_selected));
    }

    public void setDate(List<CalendarDay> days) {
        // Copies the list, so each call replaces the whole selection. Later changes to the
        // caller's list have no effect.
        this.mDays = new ArrayList<>(days);
    }
}
