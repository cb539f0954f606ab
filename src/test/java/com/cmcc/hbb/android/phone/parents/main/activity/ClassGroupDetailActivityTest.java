package com.cmcc.hbb.android.phone.parents.main.activity;

import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A class moment tapped in the class tab's list opens its detail from the server; a like is counted. */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupDetailActivityTest {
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

    @Test
    public void theMomentIsShownAndALikeIsCounted() {
        driver.page("viewPager", 1);
        driver.settle(1000);
        driver.clickText("手工课的小视频");
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupDetailActivity);
        assertTrue(((TextView) driver.find("tvContent")).getText().toString().contains("手工课的小视频"));
        int likes = Integer.parseInt(((TextView) driver.find("tvLikeCount")).getText().toString());

        driver.click("ivLike");
        driver.settle(1500);
        assertEquals(String.valueOf(likes + 1), ((TextView) driver.find("tvLikeCount")).getText().toString());
    }
}
