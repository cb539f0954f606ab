/*
 * Opens the message center from the class tab's message icon, forces its list to lay out tall
 * enough to reach the system messages entry, taps it, and checks that two of the server's notices
 * are listed.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The message center, from the class tab's message icon: its system messages list the server's notices. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @BeforeClass
    public static void startServer() {
        // Only the seed parent's login is needed, so no membership is set up.
        AppDriver.freshServer();
    }

    @Test
    public void theSystemMessagesListTheServersNotices() {
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 1);
        driver.settle(500);
        driver.click("message_homefragment");
        driver.settle(1000);
        // The message icon must open the message center first.
        assertTrue(driver.describeTop(), driver.top() instanceof MainMessageActivity);

        // its last row, below a small screen's fold, as on a tall one
        View rows = driver.find("recyclerView");
        // Measuring and laying out the list at exactly 1080 by 4000 pixels gives it room for all
        // its rows, so the system messages entry becomes a child view that clickText can reach.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // The entry is found by its string resource, not by fixed text.
        driver.clickText(driver.top().getString(R.string.list_static_system_message));
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof SystemMessageActivity);
        // Both notice titles must appear; the shown texts are the failure message.
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("系统升级通知")
                && driver.textsShown().contains("新功能上线"));
    }
}
