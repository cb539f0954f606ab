package com.cmcc.hbb.android.phone.parents.familyactivities;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Family activities: the class's activities under the waiting tab, and one opened to its details. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivitiesTest {

    private static final String PLANTING = "和孩子一起种一盆小植物，拍照记录它的变化。";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void theWaitingTabListsTheActivitiesAndOneOpensItsDetails() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        // The class page's "Family activity" entry.
        ARouter.getInstance().build("/family/activity").navigation(driver.top());
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof FamilyTabActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(PLANTING));
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("立即完成"));

        driver.clickText(PLANTING);
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof FamilyDetailsActivity);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains(PLANTING));
    }
}
