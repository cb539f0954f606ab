package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: changing the password (the old one is checked), the rows, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        server.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void fill(ChangePasswordActivity activity, String old, String newPassword) {
        type(activity, R.id.edit_old_pwd, old);
        type(activity, R.id.edit_new_pwd, newPassword);
        type(activity, R.id.edit_confirm_pwd, newPassword);
        activity.findViewById(R.id.titleBar).findViewById(R.id.right_text).performClick();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesItAndLogsOut() throws Exception {
        final ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        fill(activity, "000000", "abc789");
        final String wrongOld = activity.getString(R.string.error_fail_pwd);
        assertTrue(AccountServer.waitFor(() -> wrongOld.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        fill(activity, AccountServer.PASSWORD, "abc789");
        final Intent[] started = new Intent[1];
        assertTrue(AccountServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(activity.getString(R.string.msg_success_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.logIn(AccountServer.PHONE, "abc789").getInt("return_code"));
    }

    @Test
    public void theRowsAreShownAndTheAboutRowOpensTheAboutPage() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(SettingActivity.SIGN_ABOUT).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void loggingOutClearsTheStoredLoginAndOpensTheLoginScreen() {
        ParentApplication.edit.putString("USERPHONE", AccountServer.PHONE).commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.tvLoginOut).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(ParentApplication.isLogin);
        assertEquals("", RuntimeEnvironment.getApplication()
                .getSharedPreferences("DAFENGCHE", 0).getString("USERPHONE", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNoDisturbSwitchIsKept() {
        SharedUtils.setBoolean(RuntimeEnvironment.getApplication(), SharedUtils.SETTING_NO_DISTURB, false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(SettingActivity.SIGN_NO_DISTURB).itemView
                .findViewById(R.id.sbNoDisturb).performClick();
        assertTrue(SharedUtils.getBoolean(RuntimeEnvironment.getApplication(), SharedUtils.SETTING_NO_DISTURB, false));
    }
}
