/*
 * Tests for the settings page against a fake server shared by the class. Each test logs in and
 * opens Settings from the Mine tab. A password changed by a test is put back after it, so later
 * logins with SeedParent.PASSWORD keep working. The assertions check toasts, the activity on top,
 * files on disk and saved preferences.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.telvavex.hbb.android.common.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings, opened from the main screen's Mine tab: changing the password (the old one is
 * checked), the about page, clearing the cache, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void openSettings() {
        driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        driver.clickText(driver.app().getString(R.string.tab_mine));
        driver.click("navSystemSetting");
        driver.settle(300);
        // Every test starts from an open settings page, so a failure in reaching it stops the test
        // here.
        assertTrue(driver.top() instanceof SettingActivity);
    }

    @After
    public void restorePassword() {
        // The password is restored after every test because the first test changes it on the
        // shared server.
        SeedParent.restorePassword();
    }

    private void changePassword(String old, String newPassword) {
        // All three fields are filled, with the new password typed twice as its confirmation.
        // right_text submits, and the 1.5 s settle waits for the server's answer.
        driver.type("edit_old_pwd", old);
        driver.type("edit_new_pwd", newPassword);
        driver.type("edit_confirm_pwd", newPassword);
        driver.click("right_text");
        driver.settle(1500);
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesItAndLogsOut() {
        driver.clickText(driver.app().getString(R.string.title_change_pwd));
        driver.settle(300);
        assertTrue(driver.top() instanceof ChangePasswordActivity);

        // "000000" is not the seed password, so the old-password check refuses it and the screen
        // stays open.
        changePassword("000000", "abc789");
        assertEquals(driver.app().getString(R.string.error_fail_pwd), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof ChangePasswordActivity);

        changePassword(SeedParent.PASSWORD, "abc789");
        assertEquals(driver.app().getString(R.string.msg_success_pwd), ShadowToast.getTextOfLatestToast());
        // A successful change logs the user out and returns to the login screen.
        assertTrue(driver.top() instanceof LoginActivity);

        // Logging in with the new password proves the server really kept it.
        driver.type("etPhone", SeedParent.PHONE);
        driver.type("etPwd", "abc789");
        driver.click("tvLogin");
        driver.settle(2000);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void theAboutRowOpensTheAboutPageWithTheVersion() {
        driver.clickText(driver.app().getString(R.string.about_tip));
        driver.settle(300);

        assertTrue(driver.top() instanceof AboutActivity);
        String version = ((android.widget.TextView) driver.find("tvVersion")).getText().toString();
        assertTrue(version, version.length() > 0);
    }

    @Test
    public void clearingTheCacheDeletesItsFiles() throws java.io.IOException {
        java.io.File cached = new java.io.File(driver.app().getCacheDir(), "picture.jpg");
        // The test writes a 2048-byte file into the app's cache directory and dates it one minute
        // back.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        cached.setLastModified(System.currentTimeMillis() - 60000);

        // There is no settle here, so the deletion and its toast must already have happened during
        // the click.
        driver.clickText(driver.app().getString(R.string.clear_cache));

        assertFalse(cached.exists());
        assertEquals(driver.app().getString(R.string.msg_clear_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutOpensTheLoginScreenAndForgetsTheUser() {
        driver.click("tvLoginOut");
        driver.settle(500);

        assertTrue(driver.top() instanceof LoginActivity);
        // Only the login screen remains, because logging out closes every other activity.
        assertEquals(1, driver.activities().size());
        assertFalse(ParentApplication.isLogin);
    }

    @Test
    public void theNoDisturbSwitchIsKept() {
        // The switch is set to false first, so the click has to turn it on whatever an earlier run
        // left behind.
        SharedUtils.setBoolean(driver.app(), SharedUtils.SETTING_NO_DISTURB, false);
        driver.click("sbNoDisturb");
        assertTrue(SharedUtils.getBoolean(driver.app(), SharedUtils.SETTING_NO_DISTURB, false));
    }
}
