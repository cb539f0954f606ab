/*
 * Drives the parent app under Robolectric through a class's moment screens against the test server
 * behind AppDriver, whose state the tests also read and change directly. The server is started and
 * seeded once for the class, and each test logs the seed parent in again with a new AppDriver.
 * Helpers add moments by copying the seed moment m1 and look moments up by id, so assertions check
 * what the app stored as well as what it shows. The last test feeds ClassGroupMapper a malformed
 * page without any screen.
 */
package com.cmcc.hbb.android.phone.parents.classmoment;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hx.hbb.phone.hbbcommonlibrary.window.BottomInputWindow;
import com.telvavex.hbb.data.classmoment.mapper.ClassGroupMapper;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import org.json.JSONException;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The class's moments as the seed parent reaches them: the home tab's class entry, then the
 * class screen's lists (ClassGroupActivity: exciting moments, notices, course plan, cookbook), and
 * a moment's details from its row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ClassMomentsListJobTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() {
        AppDriver.freshServer();
        // Registers the seed parent once for all tests, before any login.
        SeedParent.member(SeedParent.PHONE, true);
    }

    @Before
    public void logIn() {
        driver = new AppDriver();
        // A new driver logs in for each test, but the server keeps changes made by earlier tests,
        // such as moments added by addMoment.
        driver.logIn("13800000000", "123456");
    }

    @Test
    public void listsNewestFirstLoadsOlderOnesAndRefreshes() throws Exception {
        // Enough older moments that the first page (20) is full and the oldest comes with load more.
        for (int i = 1; i <= 21; i++) {
            // Timestamps rise by one second per index, so old1 gets base+1000 and old21
            // base+21000. That puts old1 last in newest-first order, beyond the first page.
            addMoment("old" + i, "t1", "以前的动态" + i, 1733000000000L + i * 1000L);
        }
        openMoments();
        List<String> texts = driver.textsShown();
        int video = texts.indexOf("手工课的小视频");
        int pictures = texts.indexOf("今天的户外活动，小朋友们玩得很开心！");
        assertTrue(texts.toString(), video >= 0 && pictures > video);

        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        assertFalse(texts.contains("以前的动态1"));
        // A swipe up to the end of the list loads the next page.
        list.scrollBy(0, 100000);
        driver.settle(1500);
        // The first scroll reaches the end and starts loading the next page. After the settle, a
        // second scroll brings the rows that page appended into view.
        list.scrollBy(0, 100000);
        driver.settle(300);
        assertTrue(driver.textsShown().toString(), driver.textsShown().contains("以前的动态1"));

        // A moment posted meanwhile shows after a pull at the top.
        addMoment("new1", "t1", "刚发布的动态", System.currentTimeMillis());
        // Back at the top, as for a real pull. The new moment carries the current time, so it must
        // land above the seed's video moment.
        list.scrollToPosition(0);
        pullToRefresh((SwipeRefreshLayout) driver.find("swipeRefreshLayout"));
        driver.settle(1500);
        texts = driver.textsShown();
        int posted = texts.indexOf("刚发布的动态");
        assertTrue(texts.toString(), posted >= 0 && posted < texts.indexOf("手工课的小视频"));
    }

    @Test
    public void commentsRefusesASecondLikeAndDeletesTheParentsOwnMoment() {
        // The test relies on s1 being the logged-in parent's id, both as creator and as liker. It
        // expects the delete to be offered and a second like to be refused.
        addMoment("own1", "s1", "我家宝宝的画", System.currentTimeMillis());
        JsonObject like = new JsonObject();
        like.addProperty("thumbup_id", "like1");
        like.addProperty("user_id", "s1");
        like.addProperty("user_display_name", "张妈妈");
        // The like goes straight into the server's copy of the moment before the list loads it.
        moment("own1").getAsJsonArray("thumbups").add(like);
        openMoments();
        RecyclerView list = (RecyclerView) driver.find("recyclerView");
        // The moment just added carries the current time, so it is the newest and sits at adapter
        // position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupDetailActivity);

        // An empty comment is refused; a written one is kept and shown.
        driver.click("tvSend");
        driver.settle(1100);
        // An empty send must show the failure toast, which textsShown reports with a [toast]
        // prefix.
        assertTrue(driver.textsShown().contains("[toast] " + driver.app().getString(R.string.toast_common_opt_failed)));
        driver.type("etContent", "画得真好");
        driver.click("tvSend");
        driver.settle(1100);
        assertEquals(1, moment("own1").getAsJsonArray("comments").size());
        assertTrue(driver.textsShown().contains("画得真好"));

        // The parent liked it already: another like is refused.
        driver.click("ivLike");
        driver.settle(300);
        assertTrue(driver.textsShown().contains("[toast] " + driver.app().getString(R.string.already_zan)));
        assertEquals(1, moment("own1").getAsJsonArray("thumbups").size());

        driver.click("tvDelete");
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.action_alert_dialog_btn_ok));
        driver.settle(1500);
        assertNull(moment("own1"));
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupActivity);
        assertFalse(driver.textsShown().contains("我家宝宝的画"));
    }

    @Test
    public void theNoticeIsConfirmedAndTheCoursePlanAndCookbookAreListed() {
        openList(R.string.list_title_class_notification);
        assertTrue(driver.textsShown().contains("1月1日至1月3日放假，1月4日正常入园。"));
        driver.clickText(driver.app().getString(R.string.list_title_home_notification_confirm));
        driver.settle(1500);
        // Confirming must add the reader id p1 to the notice m3's receipts on the server.
        assertTrue(moment("m3").getAsJsonArray("receipts").contains(new JsonPrimitive("p1")));
        assertTrue(driver.textsShown().contains(driver.app().getString(R.string.is_done)));

        driver.back();
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.list_title_class_course_plan));
        driver.settle(1500);
        assertTrue(driver.textsShown().contains("周一认识颜色，周三手工折纸，周五体能游戏。"));
        driver.back();
        driver.settle(300);
        driver.clickText(driver.app().getString(R.string.list_title_class_weekly_cookbook));
        driver.settle(1500);
        assertTrue(driver.textsShown().contains("周一番茄鸡蛋面，周三香菇鸡肉粥，周五玉米排骨饭。"));
    }

    @Test
    public void theCommentInputClosedAtOnceOpensAgain() {
        openMoments();
        Activity moments = driver.top();
        BottomInputWindow input = new BottomInputWindow(moments, moments.findViewById(android.R.id.content));
        input.showPopupWindow(driver.app().getString(R.string.action_reply));
        // Shown, then closed (back) before its keyboard came up.
        driver.settle(100);
        // Dismissed 100 ms after showing, before its keyboard came up. The second show must still
        // open the window.
        input.dismiss();
        driver.settle(500);
        input.showPopupWindow(driver.app().getString(R.string.action_reply));
        assertTrue(input.isShowing());
        driver.settle(500);
        input.dismiss();
    }

    @Test
    public void aPageWithAMomentThatCannotBeReadFailsInsteadOfComingBackEmpty() {
        // The moment's comments come as null instead of a list.
        String page = "{\"return_code\":\"0\",\"error_code\":\"0\",\"error_msg\":\"\",\"moments\":{\"add\":[{\"_id\":\"m9\","
                + "\"content\":\"新动态\",\"created_at\":\"1765600000000\",\"comments\":null,\"thumbups\":[]}]}}";
        // comments is null rather than an array, and newMap must throw JSONException instead of
        // returning an empty list.
        assertThrows(JSONException.class,
                () -> new ClassGroupMapper(page, new ArrayList<MomentEntity>(), false, false, false, 2).newMap());
    }

    /** Home tab -> the class ("Join class" entry) -> "Exciting moment". */
    private void openMoments() {
        openList(R.string.list_title_class_exciting_moment);
    }

    /** Home tab -> the class ("Join class" entry) -> the class screen's entry with that title. */
    private void openList(int titleRes) {
        driver.clickText("Join class");
        driver.settle(1500);
        driver.clickText(driver.app().getString(titleRes));
        driver.settle(1500);
        assertTrue(driver.describeTop(), driver.top() instanceof ClassGroupActivity);
    }

    /** What a pull on the list does: the layout calls its refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener sits in the private field mListener, so it is read by reflection.
        // getDeclaredField throws if that field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner state is set first, and then the listener is called directly in place of a
        // drag gesture.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A picture-less moment of the seed class on the server, as its creator posted it. */
    private static void addMoment(String id, String creatorId, String content, long createdAt) {
        // deepCopy leaves m1 itself unchanged, while the copy keeps m1's other fields, including
        // the thumbups and comments arrays that the tests add to.
        JsonObject moment = moment("m1").deepCopy();
        moment.addProperty("_id", id);
        // pos and created_at get the same value, so ordering by either puts the moments in the
        // same order.
        moment.addProperty("pos", createdAt);
        moment.addProperty("created_at", createdAt);
        moment.addProperty("creator_id", creatorId);
        moment.addProperty("content", content);
        moment.add("images", new JsonArray());
        AppDriver.server().state().collection("moments").add(moment);
    }

    private static JsonObject moment(String id) {
        for (JsonElement element : AppDriver.server().state().collection("moments")) {
            // Returns the stored object itself, so changes to it change the server state. Returns
            // null when no moment has the id, which the delete test expects.
            if (id.equals(element.getAsJsonObject().get("_id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
