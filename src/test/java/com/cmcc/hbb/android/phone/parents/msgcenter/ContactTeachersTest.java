/*
 * Opens the contact-teacher list from the message center's title bar and checks the expandable
 * adapter's groups and children directly. It then taps a teacher and checks the chat activity that
 * opens. No member is seeded here, so the fresh server must supply one class group with two
 * teachers, ordered by pinyin.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.widget.ExpandableListView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.CommunicateIMActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.CommunicateImAdapter;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message center's "contact teacher": the class's teachers from the server, by class and in
 * pinyin order; a tap opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ContactTeachersTest {
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Test
    public void theTeachersAreListedByClassAndATapOpensTheChat() throws Exception {
        SignedInApp app = new SignedInApp();
        app.openMessageCenter();
        // The message center's title-bar right text leads to the contacts page.
        app.driver.click("right_text");
        app.driver.settle(300);
        final CommunicateIMActivity contacts = (CommunicateIMActivity) app.driver.top();
        ExpandableListView list = (ExpandableListView) contacts.findViewById(R.id.expandListView);
        final CommunicateImAdapter adapter = (CommunicateImAdapter) list.getExpandableListAdapter();
        // Polled because the adapter is filled only once the server's answer arrives.
        assertTrue(SignedInApp.waitFor(() -> adapter.getDataSize() == 1));

        assertEquals("大一班", adapter.getGroup(0).getClass_name());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("李老师", adapter.getChild(0, 0).getUser_display_name());
        assertEquals("王老师", adapter.getChild(0, 1).getUser_display_name());

        app.driver.settle(300);
        app.driver.clickText("王老师");
        app.driver.settle(300);
        // describeTop is the failure message, naming whichever activity is on top instead.
        assertTrue(app.driver.describeTop(), app.driver.top() instanceof HuanxinChatActivity);
        // The chat must be addressed by teacher id t1, the id behind the second child row.
        assertEquals("t1", app.driver.top().getIntent().getStringExtra("to_chat_user_name"));
        // The contacts page finishes itself once the chat starts, so going back from the chat
        // skips it.
        assertTrue(contacts.isFinishing());
    }
}
