package com.cmcc.hbb.android.phone.parents.main.activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The child, from the mine tab's "my children": an empty name is refused, a new one is saved and
 * listed; a wrong invite code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoEditActivityTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
    }

    @Test
    public void aChildIsEditedAndAWrongInviteCodeRefused() {
        driver.page("viewPager", 4);
        driver.settle(500);
        driver.click("navMyBaby");
        driver.settle(1000);
        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
        assertTrue(driver.textsShown().contains("张小明"));
        driver.click("ivEdit");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof BabyInfoEditActivity);

        driver.type("etStudent_name", "");
        driver.click("tvDone");
        driver.settle(1000); // the save button takes one click a second
        assertEquals(driver.top().getString(R.string.sel_createbaby_name_fause), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof BabyInfoEditActivity);

        driver.type("etStudent_name", "张晓明");
        driver.click("tvDone");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof MineBabyActivity);
        assertTrue(driver.textsShown().contains("张晓明"));
        synchronized (SeedParent.server()) {
            assertTrue(SeedParent.server().find("students", "user_display_name", "张晓明") != null);
        }

        driver.clickText(driver.top().getResources().getStringArray(R.array.home_mine_baby_tabs)[1]);
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof AcceptInviteCodeActivity);
        driver.type("etInvitation_code", "ZZZZZZ");
        driver.click("tvRelation");
        driver.clickText("确定");
        driver.click("tvDone");
        driver.settle(1000);
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof AcceptInviteCodeActivity);
    }
}
