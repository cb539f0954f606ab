package com.cmcc.hbb.android.phone.parents.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Editing a child: a child needs a name, so an empty one is refused before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoEditActivityTest {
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

    @Test
    public void anEmptyNameIsRefused() {
        StudentEntity student = new StudentEntity();
        student.setUser_id("s1");
        student.setUser_display_name("张小明");
        student.setGender("1");
        student.setBirthday("2019-06-01");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BabyInfoEditActivity.showActivity(list, student);
        Intent intent = shadowOf(list).getNextStartedActivity();

        BabyInfoEditActivity activity = Robolectric.buildActivity(BabyInfoEditActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etStudent_name)).setText("");
        activity.findViewById(R.id.tvDone).performClick();

        assertEquals(activity.getString(R.string.sel_createbaby_name_fause), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
