/*
 * Logs in fresh in every test, switches viewPager to page 1 and taps the join-class label, then
 * checks where that lands under different server states. Each test first sets what it needs on the
 * shared server: membership on or off, the dynamic_config's mine entry removed, or the seed
 * child's class_id removed. The last two put the removed value back in a finally block, so later
 * tests see the seed again even after a failure. All changes hold the lock on the server's State.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.smartlab.view.activity.VideoControlActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The class: "Join class" on the class tab opens a member's child's class, whose video entry lists
 * the cameras; a parent who is no member is offered membership; a child without a class is
 * offered the page that joins one; without the school's settings for its own features the baby
 * health entry leaves the class open.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /** Logs in and taps "Join class" on the class tab. */
    private static AppDriver tapJoinClass() {
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.page("viewPager", 1);
        driver.settle(1000);
        driver.clickText(driver.top().getString(R.string.nav_enter_class));
        driver.settle(1000);
        return driver;
    }

    @Test
    public void joinClassOpensTheClassAndItsVideoEntryListsTheCameras() {
        // Membership is set in every test rather than once, because forOneWhoIsNoMember turns it
        // off and JUnit does not fix the order of tests.
        SeedParent.member(SeedParent.PHONE, true);
        AppDriver driver = tapJoinClass();
        assertTrue(driver.describeTop(), driver.top() instanceof ClassActivity);
        // Both names come from the seed, so the screen is showing the child's own class and
        // school.
        assertTrue(driver.textsShown().contains("大一班") && driver.textsShown().contains("阳光幼儿园"));

        driver.clickText(driver.top().getString(R.string.list_title_class_video_surveillance));
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof VideoControlActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("大一班教室"));
    }

    @Test
    public void withoutTheSchoolsMineSettingsBabyHealthLeavesTheClassOpen() {
        SeedParent.member(SeedParent.PHONE, true);
        // The dynamic_config object is changed in place; removing its mine member changes what the
        // server answers until the finally block adds it back.
        JsonObject config = SeedParent.server().object("dynamic_config");
        JsonElement mine;
        synchronized (SeedParent.server()) {
            // remove returns the element it took out, which the finally block re-adds under the
            // same key.
            mine = config.remove("mine");
        }
        try {
            AppDriver driver = tapJoinClass();
            assertTrue(driver.describeTop(), driver.top() instanceof ClassActivity);
            driver.clickText(driver.top().getString(R.string.list_title_class_baby_health));
            driver.settle(500);
            // Still ClassActivity after the tap and a short settle means the baby health entry
            // opened nothing.
            assertTrue(driver.describeTop(), driver.top() instanceof ClassActivity);
        } finally {
            synchronized (SeedParent.server()) {
                config.add("mine", mine);
            }
        }
    }

    @Test
    public void forOneWhoIsNoMemberJoinClassOffersMembership() {
        SeedParent.member(SeedParent.PHONE, false);
        AppDriver driver = tapJoinClass();
        // A non-member stays on MainActivity, with the dialog's text and its membership action
        // among the texts shown.
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);
        assertTrue(driver.textsShown().contains(driver.top().getString(R.string.dialog_not_user_vip)));
        assertTrue(driver.textsShown().contains(driver.top().getString(R.string.action_common_open_vip)));
    }

    @Test
    public void withoutAClassJoinClassOffersTheJoinPage() {
        // The record is fetched before the lock and changed inside it; the same object is used in
        // finally to put class_id back.
        JsonObject child = SeedParent.server().find("students", "_id", "s1");
        synchronized (SeedParent.server()) {
            child.remove("class_id");
        }
        try {
            AppDriver driver = tapJoinClass();
            driver.clickText(driver.top().getString(R.string.action_common_join_class));
            driver.settle(1000);
            assertTrue(driver.describeTop(), driver.top() instanceof PureH5Activity);
        } finally {
            synchronized (SeedParent.server()) {
                // class_id is put back as the literal cls1 rather than a saved copy, so the
                // restore matches the seed only while the seed's class id is cls1.
                child.addProperty("class_id", "cls1");
            }
        }
    }
}
