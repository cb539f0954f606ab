package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeContactBookActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * Logs in, opens the contact book the way the class screen's entry does, and taps the day of
     * the seed card; returns once the teacher's entry shows.
     */
    private static AppDriver openCard(String cardId) throws Exception {
        final AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        HomeContactBookActivity.showActivity(driver.top(), HomeContactBookActivity.NORMALMEDE, "");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof HomeContactBookActivity);

        JsonObject card = AppDriver.server().state().byId("homecontact_cards", cardId);
        Calendar day = Calendar.getInstance();
        day.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(card.get("attendance_day").getAsString()));
        MaterialCalendarView calendarView = (MaterialCalendarView) driver.find("calendarView");
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            calendarView.goToPrevious();
            driver.settle(500);
        }
        Screen.day(calendarView, CalendarDay.from(day)).performClick();
        final String comment = card.get("teacher_comment").getAsString();
        assertEquals(comment, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                String shown = ((TextView) driver.find("tv_teacherReply")).getText().toString();
                return comment.equals(shown) ? shown : null;
            }
        }));
        return driver;
    }

    @Test
    public void showsTheTeachersEntryAndSendsTheReply() throws Exception {
        AppDriver driver = openCard("hc2");

        driver.type("et_parentReply", "谢谢老师");
        driver.click("btn_replay");
        driver.settle(1500);

        assertTrue(ShadowToast.showedToast(driver.app().getString(R.string.msg_contactbook_reply_success)));
        assertEquals("谢谢老师", AppDriver.server().state().byId("homecontact_cards", "hc2").get("parent_comment").getAsString());
    }

    @Test
    public void refusesAnEmptyReply() throws Exception {
        AppDriver driver = openCard("hc1");
        driver.click("btn_replay");
        driver.settle(500);

        assertTrue(ShadowToast.showedToast(driver.app().getString(R.string.msg_contactbook_reply)));
        assertEquals("", AppDriver.server().state().byId("homecontact_cards", "hc1").get("parent_comment").getAsString());
    }
}
