package com.cmcc.hbb.android.phone.parents.timecard.activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkin.Screen;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimecardListActivityTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /** From the card list, binds the number under the relation the picker offers first. */
    private static void bind(AppDriver driver, String cardNo) {
        driver.click("right_layout");
        driver.settle(300);
        assertTrue(driver.describeTop(), driver.top() instanceof BindTimecardActivity);
        driver.click("tvRelation");
        driver.settle(300);
        driver.clickText("确定");
        driver.settle(300);
        driver.type("etCardNum", cardNo);
        driver.settle(800);
        driver.click("tvDone");
        driver.settle(1500);
    }

    @Test
    public void bindsACardAndSeesItListed() {
        final AppDriver driver = Screen.open("/baby/timecard");
        assertTrue(driver.describeTop(), driver.top() instanceof TimecardListActivity);
        final String cardNo = driver.app().getString(R.string.format_timecard_list_cardno, "20239999");

        bind(driver, "20239999");
        assertTrue(driver.describeTop(), driver.top() instanceof TimecardListActivity);
        assertNotNull(AppDriver.server().state().find("timecards", "cardNo", "20239999"));
        assertNotNull(Screen.until(driver, new Callable<Object>() {
            @Override
            public Object call() {
                return Screen.text(driver.find("recyclerView"), cardNo);
            }
        }));
    }

    @Test
    public void aBoundNumberIsRefusedWithTheServersMessage() {
        AppDriver driver = Screen.open("/baby/timecard");
        bind(driver, "20230001");

        assertTrue(driver.describeTop(), driver.top() instanceof BindTimecardActivity);
        assertTrue(ShadowToast.showedToast("该卡号已被绑定"));
    }

    @Test
    public void anEmptyNumberCannotBeSent() {
        AppDriver driver = Screen.open("/baby/timecard");
        driver.click("right_layout");
        driver.settle(300);
        driver.type("etCardNum", "");
        driver.settle(800);

        assertEquals(false, driver.find("tvDone").isEnabled());
        assertNull(AppDriver.server().state().find("timecards", "cardNo", ""));
    }
}
