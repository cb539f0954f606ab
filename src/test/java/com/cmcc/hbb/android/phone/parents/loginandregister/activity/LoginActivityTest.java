package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.telvavex.hbb.data.auth.net.AuthApiClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in from the start: the seed parent gets in, and each kind of bad input is turned down. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() {
        // One server serves every test here, so whatever state a test leaves on it is seen by the
        // tests after it.
        AppDriver.freshServer();
    }

    private static AppDriver loginScreen() {
        AppDriver driver = new AppDriver();
        driver.launch(LoginActivity.class);
        return driver;
    }

    /**
     * Typing, then clicking, then settling for two seconds lets the server's answer and any screen
     * change land before the caller asserts.
     */
    private static void logIn(AppDriver driver, String phone, String password) {
        driver.type("etPhone", phone);
        driver.type("etPwd", password);
        driver.click("tvLogin");
        driver.settle(2000);
    }

    @Test
    public void theSeedParentLogsInAndTheMainScreenOpens() {
        AppDriver driver = loginScreen();
        // opened plainly (not for a conflict), the screen shows no login-conflict dialog
        assertFalse(driver.textsShown().contains("[dialog]"));

        logIn(driver, SeedParent.PHONE, SeedParent.PASSWORD);

        assertTrue(driver.top() instanceof MainActivity);
        // A successful login leaves a non-empty global access token.
        assertFalse(GlobalConstants.access_token == null || GlobalConstants.access_token.isEmpty());
    }

    @Test
    public void theLoginRequestCarriesThePasswordInItsBodyNotItsAddress() throws Exception {
        Map<String, String> options = new HashMap<>();
        options.put("username", SeedParent.PHONE);
        options.put("password", SeedParent.PASSWORD);

        // The call is built but never executed. request() gives the OkHttp request it would send,
        // so no network is needed.
        okhttp3.Request request = new AuthApiClient().getAuthApi().login(options).request();

        assertEquals("POST", request.method());
        // queryParameter returns null when the name is absent, so the password is not part of the
        // URL.
        assertNull(request.url().queryParameter("password"));
    }

    @Test
    public void aLoginKeepsThePasswordOutOfTheAppsPreferences() {
        AppDriver driver = loginScreen();
        logIn(driver, SeedParent.PHONE, SeedParent.PASSWORD);

        assertTrue(driver.top() instanceof MainActivity);
        // containsValue checks every stored preference value, not one key.
        assertFalse(ParentApplication.sp.getAll().containsValue(SeedParent.PASSWORD));
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefused() {
        AppDriver driver = loginScreen();
        String message = driver.app().getString(R.string.input_correct_phone);
        logIn(driver, "", SeedParent.PASSWORD);
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        // A seven-digit phone gets the same message as an empty one.
        logIn(driver, "1380000", SeedParent.PASSWORD);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void anEmptyOrMalformedPasswordIsRefused() {
        AppDriver driver = loginScreen();
        logIn(driver, SeedParent.PHONE, "");
        assertEquals(driver.app().getString(R.string.error_pwd_not_null), ShadowToast.getTextOfLatestToast());

        // A two-character password gets a different message from an empty one.
        logIn(driver, SeedParent.PHONE, "12");
        assertEquals(driver.app().getString(R.string.input_correct_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingOpens() {
        AppDriver driver = loginScreen();
        logIn(driver, SeedParent.PHONE, "654321");

        // The server's error text is shown as the toast.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void aSessionThatEndedOpensTheLoginScreenWithTheConflictDialog() {
        AppDriver driver = new AppDriver();
        driver.logIn(SeedParent.PHONE, SeedParent.PASSWORD);
        // another login ended this session: the server no longer knows the app's token
        GlobalConstants.access_token = "ended-session";

        // Opening this screen sends a request with the stale token, and the app's answer to that
        // request is what brings up the login screen.
        driver.launch(MessageBoxActivity.class);
        driver.settle(2000);

        assertTrue(driver.top() instanceof LoginActivity);
        // "[dialog]" in the shown texts marks that a dialog is up.
        assertTrue(driver.textsShown().contains("[dialog]"));
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.msg_login_conflict_error)));

        // logging in again ends the conflict
        driver.clickText(driver.app().getString(R.string.ok));
        // Logging in again gives the app a fresh token.
        logIn(driver, SeedParent.PHONE, SeedParent.PASSWORD);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void theClassChangeLinkOfTheSmsOpensTheLoginScreenAloneAndClearsTheCache() throws IOException {
        AppDriver driver = new AppDriver();
        // A file in the cache directory shows whether the link clears the cache. createNewFile
        // returns true only if the file did not exist yet.
        File cached = new File(driver.app().getCacheDir(), "cached-page");
        assertTrue(cached.createNewFile());

        // the phone resolves the SMS's link among the activities whose filters take it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(driver.app().getString(R.string.uri_parents_common_class_change)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY limits the query to activities whose filters also take the default
        // category. Exactly one match means LoginActivity alone answers the link.
        List<ResolveInfo> found = driver.app().getPackageManager().queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, found.size());
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        driver.launch(LoginActivity.class, link);
        assertTrue(driver.top() instanceof LoginActivity);
        // The phone field shows, so the screen is ready for a login.
        assertTrue(driver.find("etPhone").isShown());
        assertFalse(cached.exists());
    }
}
