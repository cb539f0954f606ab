package com.cmcc.hbb.android.phone.parents;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.data.common.AuthHelper;

import org.greenrobot.eventbus.EventBus;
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
        ParentApplication.sIsConflictLogin.set(false);
    }

    @Test
    public void aLoginElsewhereClearsTheUserAndOpensTheLoginScreenOnce() {
        AppDriver driver = new AppDriver();
        driver.logIn("13800000000", "123456");
        assertTrue(driver.describeTop(), driver.top() instanceof MainActivity);

        EventBus.getDefault().post(new LoginConflictEvent());
        EventBus.getDefault().post(new LoginConflictEvent());
        driver.settle(500);

        assertEquals(1, driver.activities().size());
        assertTrue(driver.describeTop(), driver.top() instanceof LoginActivity);
        assertFalse(ParentApplication.isLogin);
        assertNull(AuthHelper.getInstance().loadLastParent());
    }
}
