/*
 * Opens the school-bus screen through the class screen and waits for a row that reads the
 * go-to-school label followed by 08:06. It then scrolls to the last row, taps the go-home
 * confirmation, and checks the success toast. Finally it checks that the server now holds a record
 * for student s1 dated today with attendance_type 5. The tall screen qualifier gives the list room
 * to lay out its rows.
 */
package com.cmcc.hbb.android.phone.parents.busattendance.view;

import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BusAttendanceActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Runs once after the fresh server, so every test in the class logs in with
        // SeedParent.PHONE set up this way.
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void showsTheDaysRidesAndConfirmsTheChildIsHome() {
        final AppDriver driver = Screen.open(R.string.list_title_class_fafety_school_bus);
        assertTrue(driver.describeTop(), driver.top() instanceof BusAttendanceActivity);
        assertTrue(driver.textsShown().toString(),
                driver.textsShown().contains(driver.app().getString(R.string.title_safe_bus)));
        final RecyclerView recyclerView = (RecyclerView) driver.find("recycler_view");
        final String atSchool = driver.app().getString(R.string.trip_go_school_time) + "08:06";
        // Rows arrive late, so Screen.until retries the lookup until a visible TextView with
        // exactly this text is found or 5 s pass.
        assertNotNull(Screen.until(driver, new Callable<TextView>() {
            @Override
            public TextView call() {
                return Screen.text(recyclerView, atSchool);
            }
        }));

        // The go-home row is the last one: scroll to it as a person would.
        final String goHome = driver.app().getString(R.string.enter_go_home);
        TextView confirm = Screen.until(driver, new Callable<TextView>() {
            @Override
            public TextView call() {
                // Scrolls again on every try: the adapter may grow between tries, and Screen.text
                // can only find views that are laid out.
                recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                return Screen.text(recyclerView, goHome);
            }
        });
        confirm.performClick();
        driver.settle(1500);

        assertTrue(ShadowToast.showedToast(driver.app().getString(R.string.enter_go_home_success)));
        // Locale.US keeps the digits ASCII so the string compares equal to the server's
        // attendance_day values.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        boolean home = false;
        for (JsonElement element : AppDriver.server().state().findAll("bus_attendances", "student_id", "s1")) {
            JsonObject record = element.getAsJsonObject();
            // The or-assignment lets any one matching record make home true, and attendance_type
            // is compared as a string.
            home |= today.equals(record.get("attendance_day").getAsString()) && "5".equals(record.get("attendance_type").getAsString());
        }
        assertTrue(home);
    }
}
