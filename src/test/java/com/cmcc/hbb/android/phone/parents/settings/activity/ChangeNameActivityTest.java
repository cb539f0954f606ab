package com.cmcc.hbb.android.phone.parents.settings.activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The personal page's name row: the server keeps a new name; an empty or invalid name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameActivityTest {
    private static final String SEED_NAME = "张小明";

    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void openTheNameRow() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.launch(MeSettingActivity.class);
        driver.clickText(SEED_NAME);
        driver.settle(300);
        assertTrue(driver.top() instanceof ChangeNameActivity);
    }

    @After
    public void restoreName() {
        synchronized (SeedParent.server()) {
            SeedParent.server().byId("students", "s1").addProperty("user_display_name", SEED_NAME);
        }
    }

    private void save(String name) {
        driver.type("etName", name);
        driver.click("right_layout");
        driver.settle(1500);
    }

    @Test
    public void theNewNameIsKeptByTheServerAndShown() {
        save("张晓明");

        assertTrue(driver.top() instanceof MeSettingActivity);
        assertTrue(driver.textsShown().contains("张晓明"));
        synchronized (SeedParent.server()) {
            assertEquals("张晓明", SeedParent.server().byId("students", "s1").get("user_display_name").getAsString());
        }
    }

    @Test
    public void anEmptyOrInvalidNameIsRefused() {
        save("");
        assertEquals(driver.app().getString(R.string.msg_me_name_tip), ShadowToast.getTextOfLatestToast());

        save("Tom2");
        assertEquals(driver.app().getString(R.string.msg_me_name_ok_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ChangeNameActivity);
    }
}
