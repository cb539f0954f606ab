/*
 * Tests three of the child's pages against the shared server: the temperature counts, the timeline
 * with its delete action, and a teacher's page reached from the class list. Each test logs in with
 * a new driver. The class entries are opened through SeedParent.openClassEntrance. The timeline is
 * opened by a link with the app's scheme: the test first asserts that the manifest resolves the
 * link to SchameFilterActivity and then launches that activity with it.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.SchameFilterActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.cmcc.hbb.android.phone.parents.message.view.activity.MessageInfoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The child's pages: temperature statistics and the teachers (from the class page), the timeline
 * with its delete action (no screen of the main version opens it: a link with the app's scheme).
 */
@RunWith(RobolectricTestRunner.class)
public class ChildRecordsTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Set up once; the moment added by the timeline test is removed by that test's own delete.
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
    }

    @Test
    public void theTemperaturePageCountsTheSeedReadings() {
        // The entrance is chosen by its title string resource.
        SeedParent.openClassEntrance(driver, R.string.list_title_class_temperature);
        assertTrue(driver.top() instanceof TemperatureActivity);

        String text = driver.app().getString(R.string.msg_temperature_normal);
        // The seeded readings are expected to count 4 normal, 1 fever and 1 low. Each expected
        // line is built with String.format from its resource, so the counts are checked rather
        // than the wording.
        assertTrue(driver.textsShown().contains(String.format(text, "4")));
        assertTrue(driver.textsShown().contains(String.format(driver.app().getString(R.string.msg_temperature_fever), "1")));
        assertTrue(driver.textsShown().contains(
                String.format(driver.app().getString(R.string.msg_temperature_low_temperature), "1")));
    }

    @Test
    public void theParentsOwnMomentIsOnTheTimelineAndCanBeDeleted() {
        synchronized (SeedParent.server()) {
            // A moment with creator_id s1 and class cls1 is added under the lock so the timeline
            // has one this test can delete. created_at is the current time, which makes it the
            // newest.
            JsonObject moment = new JsonObject();
            moment.addProperty("_id", "timeline-park");
            moment.addProperty("content", "今天去公园了");
            moment.addProperty("creator_id", "s1");
            moment.addProperty("class_id", "cls1");
            moment.addProperty("created_at", System.currentTimeMillis());
            moment.add("images", new JsonArray());
            moment.addProperty("pos", 1);
            moment.addProperty("label_type", 1);
            SeedParent.server().collection("moments").add(moment);
        }
        // a link with the app's scheme opens it: the phone hands the link to the activity that
        // the manifest registers for it, which routes the link's path
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hbbparents://common/baby/timeline"));
        // resolveActivity proves the manifest maps the hbbparents link to SchameFilterActivity, so
        // launching that activity directly below matches what the system would open.
        assertEquals(SchameFilterActivity.class.getName(),
                driver.app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // SchameFilterActivity routes the link's timeline path to TimeLineActivity, which the next
        // assertion requires.
        driver.launch(SchameFilterActivity.class, link);
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof TimeLineActivity);
        assertTrue(driver.textsShown().contains("今天去公园了"));

        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // Clicks tvDelete only in laid-out rows whose tvContent is the added moment's text.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tvContent);
            if (content != null && "今天去公园了".equals(content.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.tvDelete).performClick();
            }
        }
        driver.settle(1500);
        synchronized (SeedParent.server()) {
            // byId must return null once the server no longer has the moment.
            assertNull(SeedParent.server().byId("moments", "timeline-park"));
        }
    }

    @Test
    public void aTeacherOfTheListOpensTheTeachersPage() {
        SeedParent.openClassEntrance(driver, R.string.list_title_class_mail_list);
        assertTrue(driver.top() instanceof MessageActivity);
        String teacher;
        synchronized (SeedParent.server()) {
            // The teacher's name is read from the server rather than written in, so the test
            // follows the seed data.
            teacher = SeedParent.server().byId("teachers", "t1").get("user_display_name").getAsString();
        }
        // Tapping the teacher's name in the list must open MessageInfoActivity showing the same
        // name.
        driver.clickText(teacher);
        driver.settle(500);

        assertTrue(driver.top() instanceof MessageInfoActivity);
        assertTrue(driver.textsShown().contains(teacher));
    }
}
