package com.cmcc.hbb.android.phone.parents.checkin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.lang.reflect.Method;

/** Finds what a person would tap on an attendance screen. */
public final class Screen {

    private Screen() {
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The calendar's shown, enabled cell of the day, or null. */
    public static View day(View root, CalendarDay day) throws Exception {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getClass().getSimpleName().equals("DayView") && root.isEnabled()) {
            Method getDate = root.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(root)) ? root : null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = day(group.getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
