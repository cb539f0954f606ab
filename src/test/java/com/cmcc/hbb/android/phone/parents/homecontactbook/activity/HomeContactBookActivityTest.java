package com.cmcc.hbb.android.phone.parents.homecontactbook.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.hx.hbb.phone.widget.TextGradeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeContactBookActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // This runs once before every test in the class, so each test opens the contact book with
        // the seed parent's is_vip set to 1.
        SeedParent.member(SeedParent.PHONE, true);
    }

    /** Taps the day of the seed card on the calendar; returns once the teacher's entry shows. */
    private static void showCard(final AppDriver driver, String cardId) throws Exception {
        // The card is read from the server's state, so its day and teacher comment come from the
        // seed data rather than from constants in the test.
        JsonObject card = AppDriver.server().state().byId("homecontact_cards", cardId);
        Calendar day = Calendar.getInstance();
        // attendance_day must be a year-month-day string. Any other form throws ParseException out
        // of showCard.
        day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(card.get("attendance_day").getAsString()));
        Screen.tapDay(driver, day);
        final String comment = card.get("teacher_comment").getAsString();
        // Screen.until keeps calling the callable. A null result means not yet, so the wait ends
        // only once the shown reply equals the seed comment, and assertEquals then checks that
        // returned text.
        assertEquals(comment, Screen.until(driver, new Callable<String>() {
            @Override
            public String call() {
                String shown = ((TextView) driver.find("tv_teacherReply")).getText().toString();
                return comment.equals(shown) ? shown : null;
            }
        }));
    }

    @Test
    public void showsTheTeachersEntryOfADayAndSendsTheReply() throws Exception {
        AppDriver driver = Screen.open(R.string.contact_book);
        assertTrue(driver.describeTop(), driver.top() instanceof HomeContactBookActivity);

        // An empty reply is refused.
        showCard(driver, "hc1");
        // Nothing has been typed on hc1, so this click sends an empty reply.
        driver.click("btn_replay");
        driver.settle(500);
        assertTrue(ShadowToast.showedToast(driver.app().getString(R.string.msg_contactbook_reply)));
        // The server's parent_comment for hc1 is still the empty string, so the refused reply
        // never reached it.
        assertEquals("", AppDriver.server().state().byId("homecontact_cards", "hc1").get("parent_comment").getAsString());

        // A different card is used, so the accepted reply is checked apart from hc1's untouched
        // comment.
        showCard(driver, "hc2");
        driver.type("et_parentReply", "谢谢老师");
        driver.click("btn_replay");
        // The longer wait lets the reply's round trip to the server and the success toast finish.
        driver.settle(1500);
        assertTrue(ShadowToast.showedToast(driver.app().getString(R.string.msg_contactbook_reply_success)));
        assertEquals("谢谢老师", AppDriver.server().state().byId("homecontact_cards", "hc2").get("parent_comment").getAsString());
    }

    @Test
    public void commentItemsAddedToADaysGradesFollowTheShownOnes() throws Exception {
        AppDriver driver = Screen.open(R.string.contact_book);
        showCard(driver, "hc1");
        TextGradeView grades = (TextGradeView) driver.find("textGradeView");
        // The added item lands after the grades the card already shows.
        grades.addInfos(Arrays.asList("有进步"), false);
        List<String> shown = new ArrayList<>();
        // Only the first four children are read. The fifth is the placeholder counted below.
        for (int i = 0; i < 4; i++) {
            shown.add(((CheckBox) grades.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("很好", "一般", "需加油", "有进步"), shown);
        // and one placeholder after them
        assertEquals(5, grades.getChildCount());
    }

    @Test
    public void aSingleGradeStaysSelectedWhenSelectedAgainOrWhenAnotherIsCleared() throws Exception {
        AppDriver driver = Screen.open(R.string.contact_book);
        showCard(driver, "hc1");
        TextGradeView grades = (TextGradeView) driver.find("textGradeView");
        // setSelect counts from 1: setSelect(2) checks the child at index 1, and calling it a
        // second time leaves it checked.
        grades.setSelect(2);
        grades.setSelect(2);
        assertTrue(((CheckBox) grades.getChildAt(1)).isChecked());
        // setClearSelect(3) clears the child at index 2, so the selection at index 1 survives.
        grades.setClearSelect(3);
        assertTrue(((CheckBox) grades.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) grades.getChildAt(2)).isChecked());
    }
}
