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

/** Editing a child from "my children": a child needs a name, so an empty one is refused. */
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
    public void anEmptyNameIsRefused() {
        driver.launch(MineBabyActivity.class);
        driver.settle(1000);
        assertTrue(driver.textsShown().contains("张小明"));
        driver.click("ivEdit");
        driver.settle(500);
        assertTrue(driver.describeTop(), driver.top() instanceof BabyInfoEditActivity);

        driver.type("etStudent_name", "");
        driver.click("tvDone");
        driver.settle(500);

        assertEquals(driver.top().getString(R.string.sel_createbaby_name_fause), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof BabyInfoEditActivity);
        synchronized (SeedParent.server()) {
            assertTrue(SeedParent.server().find("students", "user_display_name", "张小明") != null);
        }
    }
}
