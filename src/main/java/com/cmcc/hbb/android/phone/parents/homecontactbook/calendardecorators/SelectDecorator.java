/*
 * Marks one chosen day in a MaterialCalendarView by giving it a selected-day background drawable
 * and a text colour from resources. The chosen day is stored in mDay, which setDate sets and
 * getSelectData returns. The calendar calls shouldDecorate for each day it checks, comparing that
 * day against mDay. It then calls decorate to style the days that passed.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class SelectDecorator implements DayViewDecorator {
    private static final int color = Color.parseColor("#006BBA");

    private final Calendar calendar = Calendar.getInstance();
    private final Drawable highlightDrawable;

    private final Context mContext;
    private CalendarDay mDay;

    public SelectDecorator(Context context) {
        this.mContext = context;
        highlightDrawable = new ColorDrawable(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Days after today are never marked, even when they equal the stored day. For example,
        // with mDay set to tomorrow, this returns false for every day.
        if (day.isAfter(CalendarDay.today())) {
            return false;
        }
        // A null mDay matches no day, so nothing is marked until setDate is given a day.
        if (day.equals(mDay)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void decorate(DayViewFacade facade) {
        facade.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.attendance_day_selected));
        facade.addSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.materialcalendarview_today_color_notselect)));
    }

    public void setDate(CalendarDay date) {
        mDay = date;
    }

    public CalendarDay getSelectData() {
        return mDay;
    }
}
