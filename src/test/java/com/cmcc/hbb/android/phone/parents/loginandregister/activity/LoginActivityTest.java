package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: the seed parent gets in, and each kind of bad input is turned down. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private LoginActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private void logIn(LoginActivity activity, String phone, String password) {
        ((TextView) activity.findViewById(R.id.etPhone)).setText(phone);
        ((TextView) activity.findViewById(R.id.etPwd)).setText(password);
        activity.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void theSeedParentLogsInAndTheMainScreenOpens() throws Exception {
        final LoginActivity activity = open();
        logIn(activity, AccountServer.PHONE, AccountServer.PASSWORD);

        final Intent[] started = new Intent[1];
        assertTrue(AccountServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefused() {
        LoginActivity activity = open();
        logIn(activity, "", AccountServer.PASSWORD);
        assertEquals(activity.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());

        LoginActivity second = open();
        logIn(second, "1380000", AccountServer.PASSWORD);
        assertEquals(second.getString(R.string.input_correct_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void anEmptyOrMalformedPasswordIsRefused() {
        LoginActivity activity = open();
        logIn(activity, AccountServer.PHONE, "");
        assertEquals(activity.getString(R.string.error_pwd_not_null), ShadowToast.getTextOfLatestToast());

        LoginActivity second = open();
        logIn(second, AccountServer.PHONE, "12");
        assertEquals(second.getString(R.string.input_correct_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingOpens() throws Exception {
        final LoginActivity activity = open();
        logIn(activity, AccountServer.PHONE, "654321");

        assertTrue(AccountServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theConflictDialogShowsWhenTheScreenOpensForAConflict() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("login_param", new LoginConflictEvent(true, ""));
        LoginActivity activity = open(intent);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
