package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HuanxinChatAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * Chat with a teacher: a text goes out and is answered, an empty one is not sent, one comes in
 * and is notified; unread messages are counted in the notice; an unknown chat account is told.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private MessagesServer server;

    @Before
    public void setUp() throws Exception {
        server = new MessagesServer();
        IMEventProcess.getInstance().startIMService();
        assertTrue(AccountServer.waitFor(() -> EMClient.getInstance().isConnected()));
    }

    @After
    public void tearDown() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    private HuanxinChatActivity openChatWithTeacher() {
        Intent intent = HuanxinChatActivity.getIntent(RuntimeEnvironment.getApplication(),
                EMConversation.EMConversationType.Chat.ordinal(), MessagesServer.TEACHER, "王老师", "");
        return Robolectric.buildActivity(HuanxinChatActivity.class, intent).setup().get();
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
        final HuanxinChatActivity chat = openChatWithTeacher();
        EditText content = (EditText) chat.findViewById(R.id.etContent);
        content.setText("好的，谢谢老师");
        chat.findViewById(R.id.tvSend).performClick();

        assertTrue(AccountServer.waitFor(() -> listedTexts(chat).contains("收到：好的，谢谢老师")));
        assertTrue(listedTexts(chat).contains("好的，谢谢老师"));
        assertEquals("", content.getText().toString());
        assertTrue(server.textsFrom(MessagesServer.PARENT_CHAT_ACCOUNT).contains("好的，谢谢老师"));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        HuanxinChatActivity chat = openChatWithTeacher();
        EditText content = (EditText) chat.findViewById(R.id.etContent);
        content.setText("  ");
        assertFalse(chat.findViewById(R.id.tvSend).isEnabled());

        content.setText("");
        chat.findViewById(R.id.tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(chat.getString(R.string.toast_msg_im_content_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.textsFrom(MessagesServer.PARENT_CHAT_ACCOUNT).isEmpty());
    }

    /** A message of the teacher to the parent, as the chat server receives it. */
    private void teacherSends(String teacher, String name, String text) {
        synchronized (server.account.server.state()) {
            JsonArray messages = server.account.server.state().collection("im_messages");
            long last = 0;
            for (JsonElement element : messages) {
                last = Math.max(last, element.getAsJsonObject().get("seq").getAsLong());
            }
            JsonObject message = new JsonObject();
            message.addProperty("msgId", "incoming-" + System.nanoTime());
            message.addProperty("from", teacher);
            message.addProperty("to", MessagesServer.PARENT_CHAT_ACCOUNT);
            message.addProperty("chatType", "Chat");
            message.addProperty("type", "TXT");
            message.addProperty("text", text);
            message.addProperty("msgTime", System.currentTimeMillis());
            JsonObject ext = new JsonObject();
            ext.addProperty("currentChatUser", name);
            message.add("ext", ext);
            message.addProperty("seq", last + 1);
            messages.add(message);
        }
    }

    /** Waits until a notification shows a text holding the given one. */
    private static boolean notified(final String text) throws InterruptedException {
        final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return AccountServer.waitFor(() -> {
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
        teacherSends(MessagesServer.TEACHER, "王老师", "下午三点半来接孩子");

        assertTrue(notified("下午三点半来接孩子"));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(MessagesServer.TEACHER);
        assertTrue(conversation.getUnreadMsgCount() >= 1);

        HuanxinChatActivity chat = openChatWithTeacher();
        assertTrue(listedTexts(chat).contains("下午三点半来接孩子"));
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void severalUnreadMessagesArePreviewedWithTheirCountAndSender() throws Exception {
        teacherSends("t2", "李老师", "明天春游");
        assertTrue(notified("明天春游"));
        teacherSends("t2", "李老师", "记得带水壶");
        assertTrue(notified("[2条]李老师：记得带水壶"));
    }

    @Test
    public void aChatAccountTheServerDoesNotKnowIsToldOnTheChatScreen() throws Exception {
        EMClient.getInstance().logout(true);
        GlobalConstants.userId = "s9";
        IMEventProcess.getInstance().startIMService();
        assertTrue(AccountServer.waitFor(() -> SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0) == 2));

        HuanxinChatActivity chat = openChatWithTeacher();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llIMExceptionTips).getVisibility());
        assertEquals(chat.getString(R.string.page_im_user_not_found_error),
                ((TextView) chat.findViewById(R.id.tvIMExceptionTips)).getText().toString());
    }
}
