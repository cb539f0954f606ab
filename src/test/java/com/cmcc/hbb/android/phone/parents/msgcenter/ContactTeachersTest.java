package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.CommunicateIMActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.CommunicateImAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class's teachers from the server, by class and in pinyin order; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactTeachersTest {
    private MessagesServer server;

    @Before
    public void setUp() throws Exception {
        server = new MessagesServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTeachersAreListedByClassAndATapOpensTheChat() throws Exception {
        final CommunicateIMActivity contacts = Robolectric.buildActivity(CommunicateIMActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) contacts.findViewById(R.id.expandListView);
        final CommunicateImAdapter adapter = (CommunicateImAdapter) list.getExpandableListAdapter();
        assertTrue(AccountServer.waitFor(() -> adapter.getDataSize() == 1));

        assertEquals("大一班", adapter.getGroup(0).getClass_name());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("李老师", adapter.getChild(0, 0).getUser_display_name());
        assertEquals("王老师", adapter.getChild(0, 1).getUser_display_name());

        adapter.getChildView(0, 1, true, null, list).performClick();
        Intent started = shadowOf(contacts).getNextStartedActivity();
        assertEquals(HuanxinChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("to_chat_user_name"));
        assertTrue(contacts.isFinishing());
    }
}
