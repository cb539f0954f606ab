/*
 * Drives the points screens end to end against a server started once for the class with one parent
 * member. openTasks logs in and opens the task screen. task finds a task row's finish button by
 * its label, and total reads the shell total shown. Rewards and finished tasks change the shared
 * server's state, so each test reads its own starting total and checks the change, never a fixed
 * number.
 */
package com.cmcc.hbb.android.phone.integral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.commonalbum.HostMediaStore;
import com.cmcc.hbb.android.phone.integral.common.activity.ClassTeacherSelectActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.RewardsTeacherIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.MainForIntegralActivity;
import com.cmcc.hbb.android.phone.parents.publish.MomentsHost;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Points: the tasks with the parent's total, the shell details and the ranking, a teacher rewarded
 * from the total, and a task done from its button.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void theTasksShellDetailsAndRankingComeFromTheServer() {
        AppDriver driver = openTasks();
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("每日签到"));

        // llShell opens the shell details, which must list a task label from the server. back
        // returns to the tasks before the ranking is opened.
        driver.click("llShell");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ShellDetailActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("上传宝宝头像"));
        driver.back();
        driver.settle(500);

        // The title bar's right item opens the parents' ranking.
        driver.click("right_layout");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof IntegralRankPTActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("张妈妈"));
    }

    @Test
    public void aTeacherPickedFromTheClassIsRewardedFromTheTotalButNotBeyondIt() {
        AppDriver driver = openTasks();
        // Read first, so the checks hold whatever earlier tests did to the shared server's total.
        int before = total(driver);

        driver.click("tvRewardsTeacher");
        // The teacher list loads from the server, so this waits up to 10 seconds for the teacher's
        // name to appear.
        driver.settleUntilShown("王老师", 10000);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassTeacherSelectActivity);
        driver.clickText("王老师");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof RewardsTeacherIntegralActivity);

        // One shell more than the total is refused with the not-enough-shells toast, and the
        // reward screen stays open.
        driver.type("etIntegral", String.valueOf(before + 1));
        driver.click("tvRewardsTeacher");
        driver.settle(300);
        assertEquals("贝壳数不足", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.describeTop(), driver.top() instanceof RewardsTeacherIntegralActivity);

        driver.type("etIntegral", "20");
        driver.click("tvRewardsTeacher");
        driver.settle(300);
        // A confirm dialog follows. After it, the app returns to the task screen, where the total
        // has dropped by exactly the 20 given.
        driver.clickText("确定");
        driver.settle(2000);
        assertTrue(driver.describeTop(), driver.top() instanceof IntegralTaskActivity);
        assertEquals(before - 20, total(driver));
    }

    @Test
    public void aTasksButtonOpensItsScreenWhereDoingItFinishesTheTask() throws Exception {
        // The album step later in this test needs a picture in the media store.
        HostMediaStore.install();
        HostMediaStore.picture("DCIM", "task.png");
        // A daily task done yesterday is to be done again today.
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("user_id", "p1");
        yesterday.addProperty("task_id", "task_moment");
        yesterday.addProperty("task_label", "发布一条班级圈");
        // finish_time is in epoch milliseconds, set to the start of yesterday in the device's
        // zone.
        yesterday.addProperty("finish_time", LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // The record is written straight into the server's integral_details collection before the
        // task screen loads.
        AppDriver.server().state().collection("integral_details").add(yesterday);
        AppDriver driver = openTasks();
        MomentsHost.phone(driver);
        int before = total(driver);
        // Yesterday's finish does not block today's, so the button starts enabled.
        assertTrue(task(driver, "发布一条班级圈").isEnabled());
        // The sign-in, which no screen does, has no redirect: its button leaves the tasks shown.
        task(driver, "每日签到").performClick();
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof IntegralTaskActivity);

        // Publishing a class moment opens the child's tab with its publish window: pictures from
        // the album.
        task(driver, "发布一条班级圈").performClick();
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof MainForIntegralActivity);
        driver.clickItem("action_grid", 1);
        driver.settle(500);
        // Position 0 of the album is the camera tile.
        driver.clickItem("folder_list", 1);
        // done_layout takes the picked picture back to the publish window.
        driver.click("done_layout");
        driver.settle(1000);
        driver.type("et_publish", "完成任务的照片");
        // The child's record, synced to the class moments.
        driver.click("sbSync_to_class");
        driver.find("titleBar").findViewById(R.id.right_layout).performClick();
        // Waits up to 10 seconds for a moment with this text to be seen.
        assertNotNull(MomentsHost.awaitMoment(driver, "完成任务的照片", 10000));
        driver.settle(500);
        driver.back();
        driver.settle(1500);

        assertTrue(driver.describeTop(), driver.top() instanceof IntegralTaskActivity);
        // Finishing the task today disables its button and adds 10 to the total.
        assertFalse(task(driver, "发布一条班级圈").isEnabled());
        assertEquals(before + 10, total(driver));
        driver.click("llShell");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ShellDetailActivity);
        // The task's label appears twice in the details: once for yesterday's seeded record and
        // once for today's.
        assertEquals(driver.textsShown().toString(), 2, Collections.frequency(driver.textsShown(), "发布一条班级圈"));
    }

    /** The 去完成 button of the task with that description. */
    private static View task(AppDriver driver, String description) {
        ViewGroup tasks = (ViewGroup) driver.find("recyclerView");
        // Only rows the RecyclerView currently has as children are searched, so a task row that is
        // not laid out is not found.
        for (int i = 0; i < tasks.getChildCount(); i++) {
            TextView text = (TextView) tasks.getChildAt(i).findViewById(R.id.tvDescription);
            // contentEquals compares the shown CharSequence with the label without first turning
            // it into a String.
            if (text != null && description.contentEquals(text.getText())) {
                return tasks.getChildAt(i).findViewById(R.id.tvFinish);
            }
        }
        // The failure message lists every shown text, so it shows which labels were present.
        throw new AssertionError("no task " + description + " in " + driver.textsShown());
    }

    /** Logged in, the home page's "Shell rewards" entry. */
    private static AppDriver openTasks() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        driver.clickText("Shell rewards");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof IntegralTaskActivity);
        return driver;
    }

    private static int total(AppDriver driver) {
        // Throws NumberFormatException if the total's text is not a plain integer.
        return Integer.parseInt(((TextView) driver.find("tvTotalIntegral")).getText().toString());
    }
}
