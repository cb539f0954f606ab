package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.welririo.server.State;

/**
 * The seed parent of the server stand-in (stubs/server/seed.json) and the way back to the seed's
 * password, for tests that change it on the one server a test run shares.
 */
public final class SeedParent {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private SeedParent() {
    }

    public static State server() {
        return AppDriver.server().state();
    }

    /** From the main screen: Home > Join class (the child's class page) > the entrance with that title. */
    public static void openClassEntrance(AppDriver driver, int titleRes) {
        driver.clickText(driver.app().getString(com.cmcc.hbb.android.phone.parents.R.string.tab_home));
        driver.clickText(driver.app().getString(com.cmcc.hbb.android.phone.parents.R.string.nav_enter_class));
        driver.settle(1000);
        driver.clickText(driver.app().getString(titleRes));
        driver.settle(1500);
    }

    /** Gives the seed parent the seed's password again. */
    public static void restorePassword() {
        State state = server();
        synchronized (state) {
            JsonObject parent = state.find("parents", "phone", PHONE);
            parent.addProperty("password", PASSWORD);
        }
    }
}
