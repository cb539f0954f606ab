/*
 * Matches every day and gives each one a transparent selection drawable, so the calendar's own
 * selection circle never shows.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 默认装饰器：所有日期都不画日历自带的选中圆，选中的样子只由选择装饰器画
 */
public class DefaultDecorator implements DayViewDecorator {
    /**
     * One transparent drawable, which draws nothing, is shared by all days.
     */
    private final ColorDrawable mNoSelectionDrawable = new ColorDrawable(Color.TRANSPARENT);

    public DefaultDecorator(Context context) {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Always true, so no day keeps the default selection look.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(mNoSelectionDrawable);
    }
}
