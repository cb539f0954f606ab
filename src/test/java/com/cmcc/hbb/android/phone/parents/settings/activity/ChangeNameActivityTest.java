package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the child's name: the server keeps it; an empty or invalid name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameActivityTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        server.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
        // after login the app acts as the active child
        StudentEntity child = new StudentEntity();
        child.setUser_id("s1");
        child.setClass_id("cls1");
        ParentConstant.currentActiveStudent = child;
        GlobalConstants.userId = "s1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ChangeNameActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeNameActivity.class)
                .putExtra(ChangeNameActivity.PARAM_CHANGE_NAME, "张小明");
        return Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
    }

    private static void save(ChangeNameActivity activity, String name) {
        ((TextView) activity.findViewById(R.id.etName)).setText(name);
        activity.findViewById(R.id.titleBar).findViewById(R.id.right_layout).performClick();
    }

    @Test
    public void theNewNameIsKeptByTheServerAndHandedBack() throws Exception {
        final ChangeNameActivity activity = open();
        save(activity, "张晓明");

        assertTrue(AccountServer.waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("张晓明", shadowOf(activity).getResultIntent().getStringExtra(ChangeNameActivity.PARAM_CHANGE_NAME));
        synchronized (server.server.state()) {
            assertEquals("张晓明", server.server.state().byId("students", "s1").get("user_display_name").getAsString());
        }
    }

    @Test
    public void anEmptyOrInvalidNameIsRefused() {
        ChangeNameActivity activity = open();
        save(activity, "");
        assertEquals(activity.getString(R.string.msg_me_name_tip), ShadowToast.getTextOfLatestToast());

        save(activity, "Tom2");
        assertEquals(activity.getString(R.string.msg_me_name_ok_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
