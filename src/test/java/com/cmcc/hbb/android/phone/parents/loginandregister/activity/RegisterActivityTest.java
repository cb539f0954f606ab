/*
 * Drives registration from the login screen's register link, which first shows the protocol
 * dialog. One test follows the dialog's link to ProtocolActivity and checks its title and that the
 * page loaded from the app's assets contains that title. It then goes back and declines, leaving
 * the login screen with no dialog. The other test accepts, fills phone, picture and SMS codes for
 * a new phone, and ticks the agreement box that enables tv_ok. It then confirms the dialog with
 * the issued password to reach MainActivity as the only activity left.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.hx.hbb.phone.widget.ColorTitleBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a new phone from the login screen: the protocol dialog first, then picture code,
 * SMS code, and the server's password logs in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String NEW_PHONE = "13811112222";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    private static AppDriver loginScreen() {
        // Resets the stored PARENTS_PROCOTOL flag to false before every launch, so the protocol
        // dialog shows even after a test that accepted it.
        SharedPreferenceUtil.getInstance().putBoolean("PARENTS_PROCOTOL", false);
        AppDriver driver = new AppDriver();
        driver.launch(LoginActivity.class);
        driver.click("tvRegister");
        driver.settle(300);
        return driver;
    }

    @Test
    public void theProtocolLinkOpensTheProtocolAndDecliningKeepsTheLoginScreen() throws Exception {
        AppDriver driver = loginScreen();
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.app_protocol_submit_text)));
        // the dialog's text is the link to the protocol
        driver.clickText(driver.app().getString(R.string.app_protocol_contants_text));
        driver.settle(300);
        assertTrue(driver.top() instanceof ProtocolActivity);
        ColorTitleBar titleBar = (ColorTitleBar) driver.top().findViewById(R.id.title_bar);
        assertEquals(driver.app().getString(R.string.app_protocol_title_text), titleBar.getTitleView().getText().toString());
        // the page it loads is the agreement the app ships
        String page = shadowOf((WebView) driver.find("webView")).getLastLoadedUrl();
        try (Scanner in = new Scanner(driver.app().getAssets().open(page.substring("file:///android_asset/".length())), "UTF-8")) {
            // With \A as the delimiter, next() returns the whole stream as one token, so contains
            // searches the entire page.
            assertTrue(in.useDelimiter("\\A").next().contains(driver.app().getString(R.string.app_protocol_title_text)));
        }
        // Back closes ProtocolActivity and returns to the login screen, where the protocol dialog
        // is still open to decline.
        driver.back();
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.app_protocol_cancle_text));
        driver.settle(300);

        assertFalse(driver.textsShown().contains("[dialog]"));
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void aNewParentRegistersAndIsLoggedInWithTheIssuedPassword() {
        AppDriver driver = loginScreen();
        driver.clickText(driver.app().getString(R.string.app_protocol_submit_text));
        driver.settle(500);
        assertTrue(driver.top() instanceof RegisterActivity);

        driver.type("et_phone", NEW_PHONE);
        // These are the seed's picture and SMS codes, the same values PasswordRecoveryTest keeps
        // in constants.
        driver.type("et_picture", "2468");
        driver.click("tv_verify");
        driver.settle(1000);
        driver.type("et_note", "135790");
        // tv_ok stays disabled with every field filled until the agreement box is ticked.
        assertFalse(driver.find("tv_ok").isEnabled());
        ((CheckBox) driver.find("cb_agreeProtocol")).setChecked(true);
        assertTrue(driver.find("tv_ok").isEnabled());
        driver.click("tv_ok");
        driver.settle(2000);

        // the success dialog, with the password the server issued
        driver.click("btn_p");
        driver.settle(2000);
        assertTrue(driver.top() instanceof MainActivity);
        // the login and register screens are gone, so back leaves the app
        assertEquals(1, driver.activities().size());
    }
}
