package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.parents.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recovering a password: picture code, SMS code, the new password twice; and the rules each step
 * rests on (the SMS countdown, the password checks).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    private static final String SEED_PICTURE_CODE = "2468";
    private static final String SEED_SMS_CODE = "135790";

    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted(final android.app.Activity activity) throws InterruptedException {
        final Intent[] started = new Intent[1];
        AccountServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** What the phone does when it shows the picture: it loads the picture's address. */
    private void showPicture(android.app.Activity activity) throws Exception {
        String url = "http://127.0.0.1:" + server.server.port()
                + "/sb/picture?api_version=1.5&client_code=" + DeviceTools.getClientCode(activity);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
    }

    private boolean smsWasSent() {
        synchronized (server.server.state()) {
            return server.server.state().object("issued_codes").has("sms")
                    && server.server.state().object("issued_codes").getAsJsonObject("sms").has(AccountServer.PHONE);
        }
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        CheckPicverifyActivity picture = Robolectric.buildActivity(CheckPicverifyActivity.class).setup().get();
        showPicture(picture);
        type(picture, R.id.et_phone, AccountServer.PHONE);
        type(picture, R.id.et_picture, SEED_PICTURE_CODE);
        picture.findViewById(R.id.tv_next).performClick();
        Intent toSms = nextStarted(picture);
        assertNotNull(toSms);
        assertEquals(ChecknoteVerifyActivity.class.getName(), toSms.getComponent().getClassName());

        ChecknoteVerifyActivity sms = Robolectric.buildActivity(ChecknoteVerifyActivity.class, toSms).setup().get();
        assertEquals("138****0000", ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        sms.findViewById(R.id.tv_verify).performClick();
        assertTrue(AccountServer.waitFor(this::smsWasSent));
        type(sms, R.id.et_note, SEED_SMS_CODE);
        sms.findViewById(R.id.tv_next).performClick();
        Intent toNewPassword = nextStarted(sms);
        assertNotNull(toNewPassword);
        assertEquals(CheckNewpwdActivity.class.getName(), toNewPassword.getComponent().getClassName());

        final CheckNewpwdActivity newPassword = Robolectric.buildActivity(CheckNewpwdActivity.class, toNewPassword).setup().get();
        type(newPassword, R.id.et_newPwd, "abc789");
        type(newPassword, R.id.et_newPwd_next, "abc789");
        newPassword.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AccountServer.waitFor(newPassword::isFinishing));

        assertEquals(0, server.logIn(AccountServer.PHONE, "abc789").getInt("return_code"));
        assertEquals(1, server.logIn(AccountServer.PHONE, AccountServer.PASSWORD).getInt("return_code"));
    }

    @Test
    public void aWrongPictureCodeIsRefused() throws Exception {
        CheckPicverifyActivity picture = Robolectric.buildActivity(CheckPicverifyActivity.class).setup().get();
        showPicture(picture);
        type(picture, R.id.et_phone, AccountServer.PHONE);
        type(picture, R.id.et_picture, "1111");
        picture.findViewById(R.id.tv_next).performClick();

        assertTrue(AccountServer.waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(picture).getNextStartedActivity());
    }

    @Test
    public void theSmsButtonCountsDownAMinuteAndThenOffersAnotherCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChecknoteVerifyActivity.class)
                .putExtra(ChecknoteVerifyActivity.PHONENUM, AccountServer.PHONE)
                .putExtra(ChecknoteVerifyActivity.TOKEN, "token");
        ChecknoteVerifyActivity sms = Robolectric.buildActivity(ChecknoteVerifyActivity.class, intent).setup().get();
        TextView verify = (TextView) sms.findViewById(R.id.tv_verify);

        verify.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(verify.isEnabled());
        assertTrue(verify.getText().toString().endsWith("秒后重新获取"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(verify.isEnabled());
        assertEquals(sms.getString(R.string.action_get_verification), verify.getText().toString());
    }

    @Test
    public void aMalformedSmsCodeIsRefusedBeforeAnyRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChecknoteVerifyActivity.class)
                .putExtra(ChecknoteVerifyActivity.PHONENUM, AccountServer.PHONE)
                .putExtra(ChecknoteVerifyActivity.TOKEN, "token");
        ChecknoteVerifyActivity sms = Robolectric.buildActivity(ChecknoteVerifyActivity.class, intent).setup().get();
        type(sms, R.id.et_note, "12a");
        sms.findViewById(R.id.tv_next).performClick();
        assertEquals(sms.getString(R.string.msg_input_right_note), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTwoNewPasswordsMustMatchAndFollowTheRule() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckNewpwdActivity.class)
                .putExtra(CheckNewpwdActivity.NEWPHONENUM, AccountServer.PHONE)
                .putExtra(CheckNewpwdActivity.NEWTOKEN, "token");
        CheckNewpwdActivity activity = Robolectric.buildActivity(CheckNewpwdActivity.class, intent).setup().get();

        type(activity, R.id.et_newPwd, "abc789");
        type(activity, R.id.et_newPwd_next, "abc788");
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals(activity.getString(R.string.msg_different_pwd), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_newPwd, "abc");
        type(activity, R.id.et_newPwd_next, "abc");
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals(activity.getString(R.string.msg_six_to_twelve), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_newPwd, "abc78!");
        type(activity, R.id.et_newPwd_next, "abc78!");
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals(activity.getString(R.string.msg_only_num_and_letter), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
