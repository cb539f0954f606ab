/*
 * Runs on a 360x1600dp Robolectric screen against a freshly seeded server, following the mail list
 * to a teacher's detail screen and capturing the dial intent its phone icon fires instead of
 * starting a real dialer.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.message.view.activity.MessageInfoActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class's mail list: a tap on a teacher opens the detail with the name and number, and the
 * phone button opens the dialer with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageInfoTest {
    /**
     * Runs once for the whole class, so every test here shares one server and its seeded parent.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Test
    public void aTeachersDetailShowsTheNumberAndDialsIt() throws Exception {
        SignedInApp app = new SignedInApp();
        app.openClassEntry("Mail list");
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("王老师")));
        app.driver.clickText("王老师");
        // Gives the tap time to bring up the detail screen before top() is read; the cast throws
        // if another activity is on top.
        app.driver.settle(300);
        MessageInfoActivity detail = (MessageInfoActivity) app.driver.top();

        assertEquals("王老师", ((TextView) detail.findViewById(R.id.info_people_name)).getText().toString());
        assertEquals("13900000001", ((TextView) detail.findViewById(R.id.tv_name_father)).getText().toString());

        detail.findViewById(R.id.iv_phone_fahter).performClick();
        // Robolectric records started intents rather than launching them; with none recorded this
        // is null and the next line fails.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
