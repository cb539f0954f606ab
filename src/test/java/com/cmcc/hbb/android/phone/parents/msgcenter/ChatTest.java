package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HuanxinChatAdapter;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat with a teacher after logging in: a text goes out and is answered, an empty one is not sent,
 * one comes in and is notified with the unread count until the chat opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private SignedInApp app;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    @Before
    public void logIn() throws Exception {
        app = new SignedInApp();
        assertTrue(SignedInApp.waitFor(() -> EMClient.getInstance().isConnected()));
    }

    private HuanxinChatActivity openChatWithTeacher(String teacher, String name) {
        Intent intent = HuanxinChatActivity.getIntent(app.driver.app(),
                EMConversation.EMConversationType.Chat.ordinal(), teacher, name, "");
        return app.driver.launch(HuanxinChatActivity.class, intent);
    }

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
    public void aSentTextIsListedAndTheTeacherAnswers() throws Exception {
        final HuanxinChatActivity chat = openChatWithTeacher(SignedInApp.TEACHER, "王老师");
        app.driver.type("etContent", "好的，谢谢老师");
        app.driver.click("tvSend");

        assertTrue(SignedInApp.waitFor(() -> listedTexts(chat).contains("收到：好的，谢谢老师")));
        assertTrue(listedTexts(chat).contains("好的，谢谢老师"));
        assertEquals("", ((EditText) chat.findViewById(R.id.etContent)).getText().toString());
        assertTrue(SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).contains("好的，谢谢老师"));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        HuanxinChatActivity chat = openChatWithTeacher(SignedInApp.TEACHER, "王老师");
        int sentBefore = SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).size();
        app.driver.type("etContent", "  ");
        assertFalse(chat.findViewById(R.id.tvSend).isEnabled());

        app.driver.type("etContent", "");
        app.driver.click("tvSend");
        app.driver.settle(300);

        assertEquals(chat.getString(R.string.toast_msg_im_content_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(sentBefore, SignedInApp.textsFrom(SignedInApp.PARENT_CHAT_ACCOUNT).size());
    }

    /** Waits until a notification shows a text holding the given one. */
    private static boolean notified(final String text) throws InterruptedException {
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return SignedInApp.waitFor(() -> {
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                CharSequence shown = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
                if (shown != null && shown.toString().contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void anIncomingMessageIsNotifiedUnreadUntilTheChatOpens() throws Exception {
        SignedInApp.teacherSends(SignedInApp.TEACHER, "王老师", "下午三点半来接孩子");

        assertTrue(notified("下午三点半来接孩子"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(SignedInApp.TEACHER);
        assertTrue(conversation.getUnreadMsgCount() >= 1);

        HuanxinChatActivity chat = openChatWithTeacher(SignedInApp.TEACHER, "王老师");
        assertTrue(listedTexts(chat).contains("下午三点半来接孩子"));
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void severalUnreadMessagesArePreviewedWithTheirCountAndSender() throws Exception {
        SignedInApp.teacherSends("t2", "李老师", "明天春游");
        assertTrue(notified("明天春游"));
        SignedInApp.teacherSends("t2", "李老师", "记得带水壶");
        assertTrue(notified("条]李老师：记得带水壶"));
    }
}
