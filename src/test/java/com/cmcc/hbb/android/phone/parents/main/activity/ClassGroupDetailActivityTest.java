package com.cmcc.hbb.android.phone.parents.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class moment's detail: it is loaded from the server by its id, and a like is counted. */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupDetailActivityTest {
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
    public void theMomentIsShownAndALikeIsCounted() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ClassGroupDetailActivity.showActivity(list, "m1");
        Intent intent = shadowOf(list).getNextStartedActivity();
        final ClassGroupDetailActivity activity = Robolectric.buildActivity(ClassGroupDetailActivity.class, intent).setup().get();

        final TextView content = (TextView) activity.findViewById(R.id.tvContent);
        assertTrue(AccountServer.waitFor(() -> content.getText().toString().contains("户外活动")));
        final TextView likeCount = (TextView) activity.findViewById(R.id.tvLikeCount);
        assertEquals("0", likeCount.getText().toString());

        activity.findViewById(R.id.ivLike).performClick();
        assertTrue(AccountServer.waitFor(() -> "1".equals(likeCount.getText().toString())));
    }
}
