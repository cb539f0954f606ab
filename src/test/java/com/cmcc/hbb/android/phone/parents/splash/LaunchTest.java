/*
 * Starts the splash screen on Robolectric against a server freshly set up once for the class, and
 * checks that it hands over to the login screen when no user is saved. The second test holds the
 * HuanXinHelper class lock while launching, so the splash stays in front until the block ends. It
 * then checks that the handover still happens once the lock is released.
 */
package com.cmcc.hbb.android.phone.parents.splash;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.LoadingActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before both tests, so they share whatever this call sets up.
        AppDriver.freshServer();
    }

    @Test
    public void launcherMovesOnToLoginWithoutASavedUser() {
        assertTrue(ParentApplication.getInstance() instanceof ParentApplication);
        // Precondition for the handover: no user counts as logged in, or the splash would not lead
        // to LoginActivity.
        assertFalse(ParentApplication.isLogin);

        AppDriver driver = new AppDriver();
        driver.launch(LoadingActivity.class);
        driver.settle(3000);

        assertTrue(driver.describeTop(), driver.top() instanceof LoginActivity);
    }

    @Test
    public void launcherMovesOnToLoginWhenTheChatLoadEndsAfterTheConfiguration() {
        // a new start: no login screen of an earlier test is in front
        LoginActivity.IS_CURRENTIN = false;
        AppDriver driver = new AppDriver();
        // the splash's chat task waits on HuanXinHelper, held here, as on a slow network
        synchronized (HuanXinHelper.class) {
            driver.launch(LoadingActivity.class);
            driver.settle(3000);
            // Even after 3000 of settling, the splash is still on top while the lock is held.
            assertTrue(driver.describeTop(), driver.top() instanceof LoadingActivity);
        }
        // Leaving the synchronized block releases the lock, so only from here can the splash move
        // on. The condition stops the settling as soon as the login screen is in front, bounded by
        // 3000.
        driver.settleUntil(() -> driver.top() instanceof LoginActivity, 3000);

        assertTrue(driver.describeTop(), driver.top() instanceof LoginActivity);
    }
}
