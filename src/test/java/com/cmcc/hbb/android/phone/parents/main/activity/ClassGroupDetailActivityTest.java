/*
 * Drives the logged-in app from the class tab to a moment's detail screen and checks that screen
 * against the server state. The class-level setup starts a fresh server and calls
 * SeedParent.member for the seed phone once. Each test then logs in with a new AppDriver, so all
 * three tests read the same server data, including anything an earlier test changed. Every test
 * opens page 1 of viewPager and taps a moment by its text. It then checks the detail, the like
 * count, a reply or the picture preview.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A class moment tapped in the class tab's list opens its detail from the server; a like is
 * counted; a reply to a teacher's comment comes back under the parent; a tapped picture opens its
 * preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClassGroupDetailActivityTest {
    /**
     * Replaced before every test by logIn, so no driver state carries from one test to the next.
     */
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, so edits made in one test, such as the extra comment
        // added below, are still on the server in the later tests.
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
    }

    @Test
    public void theVideoMomentIsShownAsTheServerAnswersAndALikeIsCounted() {
        // The list is loaded here, before the comment is added, so the list's copy of the moment
        // cannot contain it.
        driver.page("viewPager", 1);
        driver.settle(1000);
        // a comment that only the server's answer holds, not the list's copy
        synchronized (SeedParent.server()) {
            // The edit is made while holding the state object's lock, so it cannot interleave with
            // other code that synchronizes on the same state.
            JsonArray comments = SeedParent.server().byId("moments", "m2").getAsJsonArray("comments");
            // A deep copy of the first comment keeps all its fields but is a separate object.
            // Adding the original and then changing its _id and content would change both entries
            // of the array.
            JsonObject comment = comments.get(0).getAsJsonObject().deepCopy();
            comment.addProperty("_id", "c2");
            comment.addProperty("content", "下次一起做风筝");
            comments.add(comment);
        }
        driver.clickText("手工课的小视频");
        driver.settle(1500);
        // describeTop is the failure message, so a failed assertion names whatever screen is on
        // top instead.
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupDetailActivity);
        assertTrue(((TextView) driver.find("tvContent")).getText().toString().contains("手工课的小视频"));
        assertEquals(View.VISIBLE, driver.find("rlContent").getVisibility());
        // This text exists only on the server, so finding it shows the detail screen fetched the
        // moment again rather than reusing the list's copy.
        assertTrue(driver.textsShown().contains("下次一起做风筝"));
        // The starting count is read rather than hard-coded, so the test does not depend on the
        // seeded number. If it shows 3, the like must make it 4.
        int likes = Integer.parseInt(((TextView) driver.find("tvLikeCount")).getText().toString());

        driver.click("ivLike");
        driver.settle(1500);
        assertEquals(String.valueOf(likes + 1), ((TextView) driver.find("tvLikeCount")).getText().toString());
    }

    @Test
    public void aReplyToTheTeachersCommentIsListedUnderTheParentAfterReopening() {
        driver.page("viewPager", 1);
        driver.settle(1000);
        driver.clickText("手工课的小视频");
        driver.settle(1500);
        // Tapping the teacher's comment text starts a reply to it; the reply is then typed into
        // etContent and sent with tvSend.
        driver.clickText("孩子们真棒");
        driver.type("etContent", "谢谢王老师");
        driver.click("tvSend");
        driver.settle(1500);
        // Leaving and reopening the moment loads the detail again, so the reply is checked as it
        // comes back from the server.
        driver.back();
        driver.settle(500);
        driver.clickText("手工课的小视频");
        // indexOfSubList needs author, replied-to name and text to be adjacent and in that order
        // among the shown texts. A row with the text but a different author or target returns -1
        // and fails.
        driver.settle(1500);
        // the reply's row: its author, the one replied to, the text
        assertTrue(driver.textsShown().toString(), Collections.indexOfSubList(driver.textsShown(),
                Arrays.asList("张小明", "王老师", "谢谢王老师")) >= 0);
    }

    @Test
    public void aTappedPictureOpensItsPreview() {
        driver.page("viewPager", 1);
        driver.settle(1000);
        driver.clickText("今天的户外活动，小朋友们玩得很开心！");
        driver.settle(1500);
        // The picture clicked next is child 1 of the image layout, the second picture.
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupDetailActivity);
        ((ViewGroup) driver.find("flow149ImgLayout")).getChildAt(1).performClick();
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof BigImagePreviewActivity);
        // The preview must open at position 1, matching the child clicked. The -1 default makes a
        // missing extra fail instead of passing as 0.
        assertEquals(1, driver.top().getIntent().getIntExtra(BigImagePreviewActivity.EXTRA_POSITION, -1));
    }
}
