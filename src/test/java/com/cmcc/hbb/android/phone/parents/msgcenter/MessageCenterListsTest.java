/*
 * Robolectric tests of the message center, on a tall screen qualifier so that all of its rows fit.
 * Messages enter through SignedInApp.push as JSON built by pushed, and the tests wait on
 * PushMsgDBHelper queries or on shown texts before checking, because storing and listing can lag
 * behind the push. unreadShown reads a row's red badge, and opensAndReads chains opening a list,
 * checking one text, going back and waiting for the badge to clear. Other tests run the
 * delete-by-operator use case directly, and rotate and close a news screen built with the
 * notification flag. The last one checks the class group chat row's title.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainMessageActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.hyphenate.chat.EMClient;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msg.interactors.DelMsgByItemIdOperatorIdUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message center's lists, filled by pushes, from the class tab's message icon: each row shows
 * its last message and unread count; a list opens newest first with its own kind alone, is read
 * once opened, and a row is removed after the delete is confirmed. The class group chat's row
 * bears the group's name, as its chat does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MessageCenterListsTest {

    /**
     * Runs once for the class, so every test talks to the same freshly started server.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
    }

    /**
     * Builds the payload by concatenation, with the operator fixed to t1 and the class to cls1.
     * Texts are inserted unescaped, so they must hold no quote or backslash. For example,
     * pushed("news1", 11, 1, "x", 5) yields
     * {"item_id":"news1","service_type":11,"operate_type":1,...,"operated_at":5,"class_id":"cls1"}.
     */
    private static String pushed(String itemId, int serviceType, int operateType, String content, long operatedAt) {
        return "{\"item_id\":\"" + itemId + "\",\"service_type\":" + serviceType + ",\"operate_type\":" + operateType
                + ",\"operator_id\":\"t1\",\"operator_name\":\"王老师\",\"operator_content\":\"" + content
                + "\",\"operated_at\":" + operatedAt + ",\"class_id\":\"cls1\"}";
    }

    /**
     * Returns the badge's number when the red point is visible and 0 otherwise. A visible badge
     * must show a plain integer such as "2", or parseInt throws.
     */
    private static int unreadShown(MainMessageActivity center, String rowTitle) {
        View point = SignedInApp.rowShowing(center, rowTitle).findViewById(R.id.stvRedPoint);
        return point.getVisibility() == View.VISIBLE ? Integer.parseInt(((TextView) point).getText().toString()) : 0;
    }

    /** Opens a row's list, checks what it shows, goes back, and checks the row is read. */
    private static void opensAndReads(SignedInApp app, MainMessageActivity center, String rowTitle, String shown)
            throws Exception {
        app.driver.clickText(rowTitle);
        app.driver.settle(300);
        // The row title is the assertion message, so a failure names the row whose list did not
        // show the text.
        assertTrue(rowTitle, SignedInApp.waitFor(() -> app.driver.textsShown().contains(shown)));
        app.driver.back();
        app.driver.settle(300);
        // The badge is read on the center passed in, which must be the screen that back returns
        // to.
        assertTrue(SignedInApp.waitFor(() -> unreadShown(center, rowTitle) == 0));
    }

    @Test
    public void eachRowShowsItsUnreadMessagesWhichAreReadOnceOpenedAndDeletedAfterConfirming() throws Exception {
        final SignedInApp app = new SignedInApp();
        // The operated_at values rise by 100000 ms per push, so within one service type news2 is
        // newer than news1.
        app.push(pushed("news1", 11, 1, "周五开放日，欢迎家长参加", 1765600000000L));
        app.push(pushed("news2", 11, 1, "下周一起穿冬季园服", 1765600100000L));
        app.push(pushed("box1", 17, 2, "园长回复：午餐会加一份水果", 1765600200000L));
        app.push(pushed("box2", 17, 1, "家长来信：希望增加水果", 1765600300000L));
        app.push(pushed("pay1", 16, 1, "已收到本月伙食费200元", 1765600400000L));
        app.push(pushed("like1", 1, 3, "赞了你的动态", 1765600500000L));
        // the contact book's entry names the week's date
        app.push(pushed("book1", 8, 1, "本周在园表现很好", 1765600600000L)
                .replace("}", ",\"summary_date\":\"2025-12-12\"}"));
        // Waits until both service type 11 pushes count as unread before the center is opened.
        assertTrue(SignedInApp.waitFor(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(11) == 2));

        final MainMessageActivity center = app.openMessageCenter();
        // The School news row is expected to show news2, the later of its two pushes, as its last
        // message.
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("下周一起穿冬季园服")));
        assertEquals(2, unreadShown(center, "School news"));
        // box1's text is shown even though box2, of the same service type, was pushed later.
        assertTrue(app.driver.textsShown().contains("园长回复：午餐会加一份水果"));

        // school news: newest first, read on opening, a row deleted after confirming
        app.driver.clickText("School news");
        app.driver.settle(300);
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("周五开放日，欢迎家长参加")));
        // Compares positions in the shown texts: the later push, news2, must be listed above
        // news1.
        assertTrue(app.driver.textsShown().indexOf("下周一起穿冬季园服")
                < app.driver.textsShown().indexOf("周五开放日，欢迎家长参加"));
        RecyclerView news = (RecyclerView) ((HomeNewsActivity) app.driver.top()).findViewById(R.id.recyclerView);
        // Adapter position 0 is the newest row, news2, and the long click leads to a delete
        // confirmed with btn_p.
        news.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        app.driver.click("btn_p");
        assertTrue(SignedInApp.waitFor(() -> !app.driver.textsShown().contains("下周一起穿冬季园服")));
        // Service type 11 keeps one stored entity, so the delete reached the database and not only
        // the list.
        assertEquals(1, PushMsgDBHelper.getAllMsgEntityByServiceType(11).size());
        app.driver.back();
        app.driver.settle(300);
        // Opening the list cleared its unread count, which the center shows as a hidden badge.
        assertTrue(SignedInApp.waitFor(() -> unreadShown(center, "School news") == 0));
        // After the delete the row's last message falls back to news1.
        assertTrue(app.driver.textsShown().contains("周五开放日，欢迎家长参加"));

        // the principal's mailbox lists the replies alone
        app.driver.clickText("Principal mailbox");
        app.driver.settle(300);
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("园长回复：午餐会加一份水果")));
        // box2, with operate_type 1, stays out of the mailbox list, while box1, with operate_type
        // 2, is listed.
        assertFalse(app.driver.textsShown().contains("家长来信：希望增加水果"));
        app.driver.back();
        app.driver.settle(300);

        opensAndReads(app, center, "Payments", "已收到本月伙食费200元");
        // The Likes list is checked by the operator's name from the payload rather than by the
        // message content.
        opensAndReads(app, center, "Likes", "王老师");
        // the contact book's entry is read once it is opened
        app.driver.clickText("Contact book");
        app.driver.settle(300);
        assertTrue(SignedInApp.waitFor(() -> app.driver.textsShown().contains("本周在园表现很好")));
        // For the contact book the entry itself is opened, and two backs then return through the
        // list to the center.
        app.driver.clickText("本周在园表现很好");
        app.driver.settle(300);
        app.driver.back();
        app.driver.settle(300);
        app.driver.back();
        app.driver.settle(300);
        assertTrue(SignedInApp.waitFor(() -> unreadShown(center, "Contact book") == 0));
    }

    @Test
    public void deletingAnItemsMessagesOfOneOperatorKeepsAnotherOperatorsMessages() throws Exception {
        final SignedInApp app = new SignedInApp();
        app.push(pushed("act1", 4, 1, "完成了家庭活动", 1765600000000L));
        // Same item, type and operate type as the first push, with the operator id swapped from t1
        // to t2 by text replacement.
        app.push(pushed("act1", 4, 1, "也完成了家庭活动", 1765600100000L).replace("\"t1\"", "\"t2\""));
        assertTrue(SignedInApp.waitFor(() -> PushMsgDBHelper.getAllMsgEntityByServiceType(4).size() == 2));

        // Deletes by item act1, operator t1, service type 4 and operate types {1}. The
        // TestSubscriber's result is not read; the waitFor below checks the effect instead.
        new DelMsgByItemIdOperatorIdUseCase(new PushMsgRepoImpl(), "act1", "t1", 4, new int[]{1})
                .execute(new TestSubscriber<Boolean>());
        assertTrue(SignedInApp.waitFor(() -> PushMsgDBHelper.getAllMsgEntityByServiceType(4).size() == 1));
        // The one message left must be the t2 operator's.
        assertEquals("t2", PushMsgDBHelper.getAllMsgEntityByServiceType(4).get(0).getOperator_id());
    }

    /** The main screen started since the last look, if any. */
    private static boolean mainScreenStarted(SignedInApp app) {
        boolean started = false;
        Intent next;
        while ((next = shadowOf(app.driver.app()).getNextStartedActivity()) != null) {
            // The |= keeps the loop draining after a match, and intents without a component count
            // as no match.
            started |= next.getComponent() != null
                    && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void schoolNewsOpenedFromANotificationStaysThroughARotationAndReturnsToTheMainScreenWhenClosed() {
        final SignedInApp app = new SignedInApp();
        app.driver.settle(300);
        ActivityController<HomeNewsActivity> news = Robolectric.buildActivity(HomeNewsActivity.class,
                HomeNewsActivity.getIntent(app.driver.app(), true)).setup();
        // The result is ignored; the call only empties starts left over from sign-in and setup.
        mainScreenStarted(app);

        // recreate stands in for a rotation, which must not start the main screen.
        news.recreate();
        assertFalse(mainScreenStarted(app));

        news.get().finish();
        // Finishing and then destroying the activity must queue a MainActivity start.
        news.pause().stop().destroy();
        assertTrue(mainScreenStarted(app));
    }

    @Test
    public void theClassGroupChatRowIsTitledWithTheGroupsNameAsItsChatIs() throws Exception {
        final SignedInApp app = new SignedInApp();
        // The chat client must be connected before the center is opened.
        assertTrue(SignedInApp.waitFor(() -> EMClient.getInstance().isConnected()));
        final MainMessageActivity center = app.openMessageCenter();
        assertTrue(SignedInApp.waitFor(() -> app.textsAtTheEnd(center).contains("大一班")));
        // The raw group id, which embeds the class id cls1, must not be shown as a title.
        assertFalse(app.driver.textsShown().contains("group_cls1"));

        SignedInApp.rowShowing(center, "大一班").performClick();
        app.driver.settle(500);
        // describeTop is the message, so a failure shows which screen is on top instead of the
        // chat.
        assertTrue(app.driver.describeTop(), app.driver.top() instanceof HuanxinChatActivity);
        assertTrue(app.driver.textsShown().contains("大一班"));
    }
}
