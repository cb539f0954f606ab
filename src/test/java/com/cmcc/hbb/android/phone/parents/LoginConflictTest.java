/*
 * Logs in to the main screen, then logs the same account in elsewhere so that this phone's next
 * request is refused. It then checks that the app ends with the login screen as its only activity,
 * no logged-in flag and no saved parent. The conflict flag is a static on ParentApplication that
 * outlives a test, so it is reset after each one.
 */
package com.cmcc.hbb.android.phone.parents;

import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.data.common.AuthHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginConflictTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @After
    public void forgetConflict() {
        // The static flag is shared by every test in the process, so resetting it keeps a later
        // test from starting with the conflict already marked.
        ParentApplication.sIsConflictLogin.set(false);
    }

    @Test
    public void aLoginElsewhereClearsTheUserAndOpensTheLoginScreenOnce() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);

        // the account logs in on another phone; this phone's next request (its favourites) is refused
        SeedParent.logInElsewhere("13800000000", "123456");
        // Index 4 of viewPager is turned to before navMyCollection is clicked, and that click's
        // request is the one the server refuses.
        driver.page("viewPager", 4);
        driver.settle(500);
        driver.click("navMyCollection");
        // Waits up to 5000 ms for the login screen, then settles a further second so a second
        // opening of it, if any, would show in the activity count below.
        driver.settleUntil(() -> driver.top() instanceof LoginActivity, 5000);
        driver.settle(1000);

        // Exactly one activity means the login screen opened once and the main screen is gone.
        assertEquals(1, driver.activities().size());
        assertTrue(driver.describeTop(), driver.top() instanceof LoginActivity);
        assertFalse(ParentApplication.isLogin);
        assertNull(AuthHelper.getInstance().loadLastParent());
    }
}
