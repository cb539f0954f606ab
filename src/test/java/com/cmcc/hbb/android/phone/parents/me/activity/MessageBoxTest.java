/*
 * Drives the logged-in app through the principal mailbox against a freshly started server that has
 * the seed parent enrolled. Each step is checked both on screen and in the server's schoolmails
 * collection. The class-level setup runs only once. The letter count taken at the start of the
 * write-and-delete test is therefore the baseline that both later counts are compared against.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mailbox to the principal, from the class page: a letter is written, listed (again from the
 * server, under the author that its page names), and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
    private static final String LETTER = "园长您好，请问下周几开家长会？";

    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
    }

    private static JsonArray letters() {
        // Reads under the server state's lock and returns a deep copy, so the size comes from a
        // snapshot that later changes to the collection cannot alter.
        synchronized (SeedParent.server()) {
            return SeedParent.server().collection("schoolmails").deepCopy();
        }
    }

    @Test
    public void aWrittenLetterIsListedAndCanBeDeleted() {
        // Baseline for both later checks, e.g. 3 before, 4 once the letter is sent, and 3 again
        // after it is deleted.
        int before = letters().size();
        SeedParent.openClassEntrance(driver, R.string.list_title_class_principal_mailbox);
        assertTrue(driver.top() instanceof MessageBoxActivity);
        driver.click("right_layout");
        // Gives the publish page time to come up before its content field is typed into.
        driver.settle(300);
        assertTrue(driver.top() instanceof MessageBoxPublishActivity);
        driver.type("etContent", LETTER);
        driver.click("right_text");
        // The longer wait covers the round trip to the server and the return to the list page.
        driver.settle(1500);

        assertTrue(driver.top() instanceof MessageBoxActivity);
        assertEquals(before + 1, letters().size());
        assertTrue(driver.textsShown().contains(LETTER));

        // opened again, the list is the server's: it names the author as the letter's page does
        driver.back();
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.list_title_class_principal_mailbox));
        driver.settle(1500);
        // The reopened list must show the logged-in user's name as the letter's author.
        assertTrue(driver.textsShown().contains(GlobalConstants.user_name));

        driver.clickText(LETTER);
        driver.settle(500);
        assertTrue(driver.top() instanceof MessageBoxDetailActivity);
        assertTrue(driver.textsShown().contains(GlobalConstants.user_name));
        // On the detail page the title bar's right text asks for deletion, and btn_p is clicked as
        // the confirming button.
        driver.click("right_text");
        driver.click("btn_p");
        driver.settle(1500);

        assertTrue(driver.top() instanceof MessageBoxActivity);
        assertEquals(before, letters().size());
        assertFalse(driver.textsShown().contains(LETTER));
    }

    @Test
    public void anEmptyLetterCannotBeSent() {
        // Launched directly, without the class page, because only the publish page's own input
        // check is under test.
        driver.launch(MessageBoxPublishActivity.class);
        driver.type("etContent", "   ");
        // Whitespace alone counts as empty, so the send button must stay disabled.
        assertFalse(driver.find("right_text").isEnabled());
    }
}
