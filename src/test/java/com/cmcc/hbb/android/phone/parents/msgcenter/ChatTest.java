/*
 * Tests the chat between the seed parent's chat account and teacher accounts. Teacher messages
 * enter through the server's im/messages endpoint via SignedInApp.teacherSends. The parent's
 * outgoing texts are checked in the server's im_messages collection via SignedInApp.textsFrom.
 * Each test logs in anew and waits for the chat client to connect before any message is sent. The
 * tall 360 by 1600 dp configuration lets more rows be attached at once, which rowShowing needs.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainMessageActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HuanxinChatAdapter;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat with a teacher from the message center: a message that the teacher's account sends comes
 * in and its conversation shows unread until the chat opens; a text goes out to the server, an
 * empty one is not sent, and the teacher's next message arrives in the open chat; unread messages
 * are notified with their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ChatTest {
    private SignedInApp app;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void logIn() throws Exception {
        app = new SignedInApp();
        // waitFor returns false after about ten seconds rather than throwing, so the assertTrue is
        // what fails the test.
        assertTrue(SignedInApp.waitFor(() -> EMClient.getInstance().isConnected()));
    }

    /**
     * Collects the texts of the text messages held in the chat adapter's data, skipping other body
     * kinds. It reads the data rather than the views, so messages scrolled off screen still count.
     */
    private static List<String> listedTexts(HuanxinChatActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (EMMessage message : ((HuanxinChatAdapter) list.getAdapter()).getDatas()) {
            if (message.getBody() instanceof EMTextMessageBody) {
                texts.add(((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        return texts;
    }

    @Test
    public void aTeachersMessageShowsUnreadInTheMessageCenterAndTheChatSendsATextButNoEmptyOne()
            throws Exception {
        final MainMessageActivity center = app.openMessageCenter();
        // Sent after the center is already open, so the conversation row must appear through an
        // update of the open screen, not on its first load.
        SignedInApp.teacherSends(SignedInApp.TEACHER, "下午三点半来接孩子");

        // the conversation's row: the teacher, the last text and the unread mark
        assertTrue(SignedInApp.waitFor(() -> app.textsAtTheEnd(center).contains("下午三点半来接孩子")));
        assertTrue(app.driver.textsShown().contains("王老师"));
        assertEquals(View.VISIBLE, SignedInApp.rowShowing(center, "下午三点半来接孩子")
                .findViewById(R.id.stvRedPoint).getVisibility());

        app.driver.clickText("王老师");
        app.driver.settle(500);
        final HuanxinChatActivity chat = (HuanxinChatActivity) app.driver.top();
        assertTrue(listedTexts(chat).contains("下午三点半来接孩子"));
        // Opening the chat must have cleared the conversation's unread count in the chat client.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(SignedInApp.TEACHER).getUnreadMsgCount());

        // The parent's texts on the server are counted before the empty send, and the count must
        // be unchanged after a one-second wait.
        int sentBefore = SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).size();
        app.driver.click("tvSend");
        // The empty-content toast is checked right after the click, before any settling.
        assertEquals(chat.getString(R.string.toast_msg_im_content_empty), ShadowToast.getTextOfLatestToast());
        app.driver.settle(1000);
        assertEquals(sentBefore, SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).size());

        app.driver.type("etContent", "好的，谢谢老师");
        app.driver.click("tvSend");
        assertTrue(SignedInApp.waitFor(() -> SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).contains("好的，谢谢老师")));
        assertTrue(listedTexts(chat).contains("好的，谢谢老师"));
        // A successful send leaves the input field empty.
        assertEquals("", ((EditText) chat.findViewById(R.id.etContent)).getText().toString());

        // the server relays, answering nothing itself: the teacher's account sends the next text
        int listed = listedTexts(chat).size();
        app.driver.settle(1000);
        assertEquals(listed, listedTexts(chat).size());
        SignedInApp.teacherSends(SignedInApp.TEACHER, "那明天见");
        assertTrue(SignedInApp.waitFor(() -> listedTexts(chat).contains("那明天见")));

        // back in the message center, the row shows the teacher's text, read
        app.driver.back();
        app.driver.settle(500);
        assertTrue(app.driver.top() instanceof MainMessageActivity);
        assertTrue(app.textsAtTheEnd(center).contains("那明天见"));
        assertEquals(View.GONE, SignedInApp.rowShowing(center, "那明天见")
                .findViewById(R.id.stvRedPoint).getVisibility());
    }

    /** Waits until a notification shows a text holding the given one. */
    private static boolean notified(final String text) throws InterruptedException {
        // Robolectric's shadow of this manager records every posted notification, which the poll
        // below scans on each pass.
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return SignedInApp.waitFor(() -> {
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                // Only EXTRA_TEXT is inspected, and notifications without it are passed over.
                CharSequence shown = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (shown != null && shown.toString().contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void severalUnreadMessagesArePreviewedWithTheirCountAndSender() throws Exception {
        // The sender name expected in the preview is t2's display name as send puts it into ext.
        SignedInApp.teacherSends("t2", "明天春游");
        assertTrue(notified("明天春游"));
        SignedInApp.teacherSends("t2", "记得带水壶");
        // The second message makes the preview counted. Only the tail of the count prefix, the
        // sender name and the text are matched, so the exact count is not asserted.
        assertTrue(notified("条]李老师：记得带水壶"));
    }
}
