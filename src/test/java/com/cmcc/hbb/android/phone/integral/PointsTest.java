package com.cmcc.hbb.android.phone.integral;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.integral.common.activity.ClassTeacherSelectActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.RewardsTeacherIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Points: the tasks with the parent's total, the shell details and the ranking, and a teacher rewarded from the total. */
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
        int before = total(driver);

        driver.click("tvRewardsTeacher");
        driver.settleUntilShown("王老师", 10000);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassTeacherSelectActivity);
        driver.clickText("王老师");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof RewardsTeacherIntegralActivity);

        driver.type("etIntegral", String.valueOf(before + 1));
        driver.click("tvRewardsTeacher");
        driver.settle(300);
        assertEquals("贝壳数不足", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.describeTop(), driver.top() instanceof RewardsTeacherIntegralActivity);

        driver.type("etIntegral", "20");
        driver.click("tvRewardsTeacher");
        driver.settle(300);
        driver.clickText("确定");
        driver.settle(2000);
        assertTrue(driver.describeTop(), driver.top() instanceof IntegralTaskActivity);
        assertEquals(before - 20, total(driver));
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
        return Integer.parseInt(((TextView) driver.find("tvTotalIntegral")).getText().toString());
    }
}
