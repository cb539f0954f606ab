/*
 * Checks the relative time a class moment shows and the clock time a new contact shows, using the
 * application context Robolectric provides.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * Set for each test instance, after Robolectric has started the application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentMomentsShowHowLongAgo() {
        long now = System.currentTimeMillis();
        // Ten seconds ago shows 刚刚, meaning just now.
        assertEquals("刚刚", DateUtils.getClassmomentCreateTime(context, now - 10 * 1000L));
        // An age of 30 minutes plus 5 s shows as 30分钟前, meaning 30 minutes ago.
        assertEquals("30分钟前", DateUtils.getClassmomentCreateTime(context, now - 30 * 60 * 1000L - 5000L));
    }

    @Test
    public void contactTimeShowsHourAndMinute() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Calendar counts months from 0; only hour 9 and minute 5 in the default time zone matter
        // to the text, which pads both to two digits.
        calendar.set(2020, 0, 2, 9, 5, 0);
        assertEquals("09:05", DateUtils.getNewContactsCreateTime(context, calendar.getTimeInMillis()));
    }
}
