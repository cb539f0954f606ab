/*
 * Drives the timecard list and its bind screen against the tests' server, checking each result
 * both on screen and in the server's timecards collection. One test sees the refusals of an empty
 * number and of an already bound number, then binds a card and unbinds it. The other test checks
 * that the number bound is the one in the field at the moment Done is tapped. Both tests share the
 * server state set up once for the class.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TimecardListActivityTest {

    @BeforeClass
    public static void startServer() {
        // The state is set up once for both tests, which use different card numbers, so neither
        // depends on what the other binds.
        AppDriver.freshServer();
        // Makes the seed parent a member, as the runner's member step does.
        SeedParent.member(SeedParent.PHONE, true);
    }

    /** The row of the card list that shows the card number, once it shows. */
    private static View row(final AppDriver driver, String cardNo) {
        // The list shows the number through this format string, so the same string is built before
        // searching for it.
        final String shown = driver.app().getString(R.string.format_timecard_list_cardno, cardNo);
        // The wait may give null if the text never shows, and the loop below then leaves it null.
        View text = Screen.until(driver, new Callable<View>() {
            @Override
            public View call() {
                return Screen.text(driver.find("recyclerView"), shown);
            }
        });
        // Climbs from the text view to the list's direct child, which is the whole row, so lookups
        // such as ivMoreOpt inside the row work.
        while (text != null && text.getParent() != driver.find("recyclerView")) {
            text = (View) text.getParent();
        }
        return text;
    }

    @Test
    public void bindsACardRefusesABoundOrEmptyNumberAndUnbinds() {
        AppDriver driver = Screen.open(R.string.list_title_class_timecard);
        // The first argument of each assert is its failure message, naming the top activity or
        // listing the shown texts.
        assertTrue(driver.describeTop(), driver.top() instanceof TimecardListActivity);
        assertTrue(driver.textsShown().toString(),
                driver.textsShown().contains(driver.app().getString(R.string.list_title_class_timecard)));

        // The bind screen: a relation picked from the picker's names, and the number.
        driver.click("right_layout");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof BindTimecardActivity);
        driver.click("tvRelation");
        driver.settle(300);
        driver.clickText("Grandmother");
        driver.clickText("确定");
        assertEquals("Grandmother", ((TextView) driver.find("tvRelation")).getText().toString());
        // With the number cleared and the 800 ms settle past the typing pause, Done must stay
        // disabled.
        driver.type("etCardNum", "");
        driver.settle(800);
        assertFalse(driver.find("tvDone").isEnabled());

        // 20230001 is already bound on the server, so Done leaves the bind screen open and shows
        // the toast saying the number is taken.
        driver.type("etCardNum", "20230001");
        driver.settle(800);
        driver.click("tvDone");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof BindTimecardActivity);
        assertTrue(ShadowToast.showedToast("该卡号已被绑定"));

        driver.type("etCardNum", "20239999");
        driver.settle(800);
        driver.click("tvDone");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof TimecardListActivity);
        // The server record keeps the relation picked above as its title.
        assertEquals("Grandmother", AppDriver.server().state().find("timecards", "cardNo", "20239999").get("title").getAsString());
        assertNotNull(Screen.text(row(driver, "20239999"),
                driver.app().getString(R.string.format_timecard_list_title, "张小明", "Grandmother")));

        // Unbind it from its row's options.
        row(driver, "20239999").findViewById(R.id.ivMoreOpt).performClick();
        driver.settle(300);
        // 解绑 is the row menu's unbind entry, and the app's OK string then confirms it.
        driver.clickText("解绑");
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.action_common_ok));
        driver.settle(1500);
        // The record is gone from the server, the other card's row remains, and the unbound
        // number's text appears nowhere in the list.
        assertNull(AppDriver.server().state().find("timecards", "cardNo", "20239999"));
        assertNotNull(row(driver, "20230001"));
        assertNull(Screen.text(driver.find("recyclerView"),
                driver.app().getString(R.string.format_timecard_list_cardno, "20239999")));
    }

    @Test
    public void bindsTheNumberShownWhenDoneIsTappedRightAfterTyping() {
        AppDriver driver = Screen.open(R.string.list_title_class_timecard);
        driver.click("right_layout");
        driver.settle(300);
        driver.click("tvRelation");
        driver.settle(300);
        driver.clickText("Grandmother");
        driver.clickText("确定");
        // A partial number goes in first, with time for the typing pause to pass, so the screen
        // has seen 2023 before the full number is typed.
        driver.type("etCardNum", "2023");
        driver.settle(800);

        // The number is finished and Done tapped at once, before the typing pause has passed.
        driver.type("etCardNum", "20237777");
        // Clicked with no settle after the typing, so the pause has not passed for 20237777.
        driver.click("tvDone");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof TimecardListActivity);
        assertNotNull(AppDriver.server().state().find("timecards", "cardNo", "20237777"));
        // Nothing is bound under the partial number, so the value sent is the field's text at the
        // tap.
        assertNull(AppDriver.server().state().find("timecards", "cardNo", "2023"));
    }
}
