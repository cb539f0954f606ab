/*
 * Walks the three recovery screens in order against a server restarted once for the class.
 * CheckPicverifyActivity takes the phone and picture code, ChecknoteVerifyActivity takes the SMS
 * code, and CheckNewpwdActivity takes the new password twice and returns to login, where only the
 * new password works. Other tests stop at one step to check its refusals. smsStep and the last
 * test launch a later screen directly, with the phone and a token in its intent, skipping the
 * earlier steps. After each test the seed parent's password is written back on the server, so
 * later tests can log in with SeedParent.PASSWORD.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recovering a password from the login screen: picture code, SMS code, the new password twice;
 * and the rules each step rests on (the SMS countdown, the code and password checks). The seed
 * fixes the codes a person reads from the picture (2468) and the SMS (135790).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    private static final String PICTURE_CODE = "2468";
    private static final String SMS_CODE = "135790";

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * Runs even after a failed assertion, so a test that got partway through changing the password
     * does not lock the next test out.
     */
    @After
    public void restorePassword() {
        SeedParent.restorePassword();
    }

    /**
     * Returns the driver on the picture screen with the phone already typed; each caller types its
     * own picture code.
     */
    private static AppDriver pictureStep() {
        AppDriver driver = new AppDriver();
        driver.launch(LoginActivity.class);
        driver.click("tvFindPwd");
        driver.settle(500);
        assertTrue(driver.top() instanceof CheckPicverifyActivity);
        driver.type("et_phone", SeedParent.PHONE);
        return driver;
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        AppDriver driver = pictureStep();
        driver.type("et_picture", PICTURE_CODE);
        driver.click("tv_next");
        driver.settle(1500);
        assertTrue(driver.top() instanceof ChecknoteVerifyActivity);
        // The phone is shown masked. Of 13800000000, the first three digits and the last four are
        // kept, and the four between become stars.
        assertTrue(driver.textsShown().contains("138****0000"));

        // The code is requested with tv_verify, and the settle lets that request finish before the
        // code is typed.
        driver.click("tv_verify");
        driver.settle(1000);
        driver.type("et_note", SMS_CODE);
        driver.click("tv_next");
        driver.settle(1500);
        assertTrue(driver.top() instanceof CheckNewpwdActivity);

        driver.type("et_newPwd", "abc789");
        driver.type("et_newPwd_next", "abc789");
        driver.click("tv_confirm");
        driver.settle(1500);
        assertTrue(driver.top() instanceof LoginActivity);

        driver.type("etPhone", SeedParent.PHONE);
        driver.type("etPwd", SeedParent.PASSWORD);
        driver.click("tvLogin");
        driver.settle(1500);
        // The old seed password is now refused, which shows the server stored the new one.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        driver.type("etPwd", "abc789");
        driver.click("tvLogin");
        driver.settle(2000);
        assertTrue(driver.top() instanceof MainActivity);
    }

    @Test
    public void aWrongPictureCodeIsRefused() {
        AppDriver driver = pictureStep();
        driver.type("et_picture", "1111");
        driver.click("tv_next");
        driver.settle(1500);

        // The picture code's error text comes back as the toast, and the screen stays on the first
        // step.
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof CheckPicverifyActivity);
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        AppDriver driver = pictureStep();
        driver.type("et_picture", PICTURE_CODE);
        driver.click("tv_next");
        driver.settle(1500);
        driver.click("tv_verify");
        driver.settle(1000);
        driver.type("et_note", "999999");
        driver.click("tv_next");
        driver.settle(1500);

        assertTrue(driver.top() instanceof ChecknoteVerifyActivity);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }

    private static AppDriver smsStep() {
        AppDriver driver = new AppDriver();
        // Starts on the SMS screen with only the two extras it reads, so the countdown and format
        // tests need no picture step. The token is the plain literal "token".
        driver.launch(ChecknoteVerifyActivity.class, new Intent(driver.app(), ChecknoteVerifyActivity.class)
                .putExtra(ChecknoteVerifyActivity.PHONENUM, SeedParent.PHONE)
                .putExtra(ChecknoteVerifyActivity.TOKEN, "token"));
        return driver;
    }

    @Test
    public void theSmsButtonCountsDownAMinuteAndThenOffersAnotherCode() {
        AppDriver driver = smsStep();
        TextView verify = (TextView) driver.find("tv_verify");

        verify.performClick();
        // idleFor advances the main looper's clock by one second and runs the tasks that came due,
        // so the countdown has ticked at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(verify.isEnabled());
        assertTrue(verify.getText().toString().endsWith("秒后重新获取"));

        // Sixty more seconds brings the total to 61, past a minute, so the countdown has ended and
        // the button is enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(verify.isEnabled());
        assertEquals(driver.app().getString(R.string.action_get_verification), verify.getText().toString());
    }

    @Test
    public void aMalformedSmsCodeIsRefusedBeforeAnyRequest() {
        AppDriver driver = smsStep();
        // "12a" holds a letter and has three characters, so it fails the format check. No settle
        // follows because the toast comes before any request.
        driver.type("et_note", "12a");
        driver.click("tv_next");
        assertEquals(driver.app().getString(R.string.msg_input_right_note), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTwoNewPasswordsMustMatchAndFollowTheRule() {
        AppDriver driver = new AppDriver();
        driver.launch(CheckNewpwdActivity.class, new Intent(driver.app(), CheckNewpwdActivity.class)
                .putExtra(CheckNewpwdActivity.NEWPHONENUM, SeedParent.PHONE)
                .putExtra(CheckNewpwdActivity.NEWTOKEN, "token"));

        // abc789 and abc788 are both six letters and digits, so only the mismatch can be refused.
        driver.type("et_newPwd", "abc789");
        driver.type("et_newPwd_next", "abc788");
        driver.click("tv_confirm");
        assertEquals(driver.app().getString(R.string.msg_different_pwd), ShadowToast.getTextOfLatestToast());

        // abc matches itself but has three characters, shorter than abc789, which the full walk
        // accepts.
        driver.type("et_newPwd", "abc");
        driver.type("et_newPwd_next", "abc");
        driver.click("tv_confirm");
        assertEquals(driver.app().getString(R.string.msg_six_to_twelve), ShadowToast.getTextOfLatestToast());

        // abc78! matches and has six characters, so only the "!" can be refused.
        driver.type("et_newPwd", "abc78!");
        driver.type("et_newPwd_next", "abc78!");
        driver.click("tv_confirm");
        assertEquals(driver.app().getString(R.string.msg_only_num_and_letter), ShadowToast.getTextOfLatestToast());
        // After all three refusals the screen is still CheckNewpwdActivity.
        assertTrue(driver.top() instanceof CheckNewpwdActivity);
    }
}
