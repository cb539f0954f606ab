/*
 * Opens the check-in screen from the class screen and compares its three counters with counts
 * worked out from the server's attendance_days for student s1. It does this first for this month,
 * then for the previous month after tapping one of its days, whose year-and-month title must also
 * be shown. Finally it opens the swipe record screen and waits for the child's arrival row. The
 * leave test reuses counts and shown, so both must keep the same order.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckinNewActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    /** The server's count of the child's days of the month by state: present, on leave, absent. */
    static String counts(Calendar month) {
        // A year-month- prefix with two-digit months, so any day string starting with it lies in
        // that month.
        String prefix = new SimpleDateFormat("yyyy-MM-", Locale.US).format(month.getTime());
        int arrived = 0;
        int leave = 0;
        int absent = 0;
        for (JsonElement element : AppDriver.server().state().findAll("attendance_days", "student_id", "s1")) {
            JsonObject day = element.getAsJsonObject();
            if (!day.get("attendance_day").getAsString().startsWith(prefix)) {
                continue;
            }
            int type = day.get("attendance_type").getAsInt();
            // Types 1 and 2 both count as present, 3 as leave and 0 as absent; any other type is
            // counted nowhere.
            if (type == 1 || type == 2) {
                arrived++;
            } else if (type == 3) {
                leave++;
            } else if (type == 0) {
                absent++;
            }
        }
        // Joined with spaces so it compares directly with shown, which joins the three text views
        // the same way.
        return arrived + " " + leave + " " + absent;
    }

    /** The counts the screen shows, in the same order. */
    static String shown(AppDriver driver) {
        return ((TextView) driver.find("tvHasArrive")).getText() + " " + ((TextView) driver.find("tvLeave")).getText()
                + " " + ((TextView) driver.find("tvQueqin")).getText();
    }

    @Test
    public void countsTheMonthsDaysLoadsAnotherMonthAndListsTheSwipes() throws Exception {
        final AppDriver driver = Screen.open(R.string.list_title_class_attendance);
        assertTrue(driver.describeTop(), driver.top() instanceof CheckinNewActivity);
        final String thisMonth = counts(Calendar.getInstance());
        // The counters load late: until returns null while they differ, and if they never match
        // within 5 s that null fails the assertEquals.
        assertEquals(thisMonth, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                return shown(driver).equals(thisMonth) ? thisMonth : null;
            }
        }));

        // A day of the month before: the calendar turns to it and loads that month.
        Calendar previous = Calendar.getInstance();
        // Calendar.add also moves back the year when the current month is January.
        previous.add(Calendar.MONTH, -1);
        Screen.tapDay(driver, previous);
        final String previousMonth = counts(previous);
        driver.settle(500);
        // The title format takes the year and a one-based month, hence the +1 on the zero-based
        // Calendar.MONTH.
        String title = driver.top().getString(R.string.attendances_time, previous.get(Calendar.YEAR), previous.get(Calendar.MONTH) + 1);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(title));
        assertEquals(previousMonth, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                return shown(driver).equals(previousMonth) ? previousMonth : null;
            }
        }));

        // The gate's swipes.
        driver.click("llQiandao");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof CheckinRecordActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("签到记录"));
        // The arrival format is filled with the child's name as it appears in the server's data.
        final String arrived = driver.top().getString(R.string.format_checkin_record_ruyuan, "张小明");
        assertNotNull(Screen.until(driver, new Callable<Object>() {
            @Override
            public Object call() {
                return Screen.text(driver.find("recyclerView"), arrived);
            }
        }));
    }
}
