package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new phone: picture code, SMS code, then the server's password logs in at once. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final String NEW_PHONE = "13811112222";

    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean smsWasSent() {
        synchronized (server.server.state()) {
            return server.server.state().object("issued_codes").has("sms")
                    && server.server.state().object("issued_codes").getAsJsonObject("sms").has(NEW_PHONE);
        }
    }

    @Test
    public void aNewParentRegistersAndIsLoggedInWithTheIssuedPassword() throws Exception {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // what the phone does to show the picture: it loads the picture's address
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.server.port()
                + "/sb/picture?api_version=1.5&client_code=" + DeviceTools.getClientCode(activity)).build()).execute().close();
        TextView ok = (TextView) activity.findViewById(R.id.tv_ok);

        ((TextView) activity.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        ((TextView) activity.findViewById(R.id.et_picture)).setText("2468");
        activity.findViewById(R.id.tv_verify).performClick();
        assertTrue(AccountServer.waitFor(this::smsWasSent));
        ((TextView) activity.findViewById(R.id.et_note)).setText("135790");
        assertFalse(ok.isEnabled());
        ((CheckBox) activity.findViewById(R.id.cb_agreeProtocol)).setChecked(true);
        assertTrue(ok.isEnabled());
        ok.performClick();

        // the success dialog, with the password the server issued
        assertTrue(AccountServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_p) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        final Intent[] started = new Intent[1];
        assertTrue(AccountServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(0, server.logIn(NEW_PHONE, "hbb2468").getInt("return_code"));
    }
}
