/*
 * Shared helper for the message center tests. Constructing it logs the seed parent in through
 * AppDriver. Its methods navigate the real screens, find rows by the text they show, inject pushes
 * and chat messages, and read what the server holds. The instance methods need the logged-in
 * driver, while the static ones work on the server state or the main looper, so tests without an
 * instance can use them. waitFor is the common polling step: it idles the main looper between
 * checks so that queued UI work runs.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.SeedParent;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.main.activity.MainMessageActivity;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welririo.server.State;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The real app logged in through the login screen as the seed parent (child s1 of class cls1),
 * with the server stand-in behind it; pushes arrive through the push SDK's intent service, and
 * other accounts' chat messages through the chat server.
 */
public final class SignedInApp {
    /**
     * These credentials log in the seed parent. PARENT_CHAT_ACCOUNT is that parent's chat id,
     * which teacher messages are addressed to and outgoing texts are filtered by.
     */
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";
    static final String PARENT_CHAT_ACCOUNT = "p1_s1";
    static final String TEACHER = "t1";

    /**
     * Each instance owns its own driver, so every new SignedInApp is a fresh login.
     */
    final AppDriver driver = new AppDriver();

    SignedInApp() {
        driver.logIn(PHONE, PASSWORD);
    }

    /** The message center, as a person opens it: the message icon of the class tab. */
    MainMessageActivity openMessageCenter() {
        // Page 1 of the view pager is the class tab that carries the message icon.
        driver.page("viewPager", 1);
        driver.settle(300);
        driver.click("message_homefragment");
        driver.settle(1000);
        return (MainMessageActivity) driver.top();
    }

    /** The texts shown once the message center's list is scrolled to its end, where the chats are. */
    List<String> textsAtTheEnd(MainMessageActivity center) {
        RecyclerView list = (RecyclerView) center.findViewById(R.id.recyclerView);
        // Scrolling to the last position brings the chat rows into the attached views, and
        // settle(0) lets the scroll take effect before the texts are read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.settle(0);
        return driver.textsShown();
    }

    /** Opens an entry of the class's page, as a person does from the class tab's "Join class". */
    void openClassEntry(String entry) {
        driver.page("viewPager", 1);
        driver.settle(300);
        // The class page is reached through the Join class entry; the longer final wait gives the
        // chosen entry's page time to load.
        driver.clickText("Join class");
        driver.settle(500);
        driver.clickText(entry);
        driver.settle(1000);
    }

    /** The row of the message center's list that shows the given text. */
    static View rowShowing(MainMessageActivity center, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found. Callers
        // scroll first with textsAtTheEnd or rely on a tall screen.
        RecyclerView list = (RecyclerView) center.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // Throwing AssertionError makes a missing row fail the test directly instead of returning
        // null.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given one;
     * partial matches do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the push SDK does when a pass-through message arrives: it starts the app's intent service. */
    void push(String payload) {
        // nanoTime gives each push its own task and message ids, so no two pushes share them.
        Intent intent = new Intent(driver.app(), GetUiIntentService.class)
                .putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-" + System.nanoTime())
                .putExtra("messageid", "msg-" + System.nanoTime());
        // The service is built and started directly with start id 1. settle then lets the main
        // thread run the work it queued.
        Robolectric.buildService(GetUiIntentService.class, intent).create().startCommand(0, 1);
        driver.settle(300);
    }

    static State server() {
        return AppDriver.server().state();
    }

    /** Runs the main thread until the condition holds, for up to ten seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 passes with a 10 ms sleep make about ten seconds, plus the time each idle and check
        // take; the condition runs on the test thread after the main looper is idled.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The texts of the chat messages the server holds from the given account. */
    static List<String> textsFrom(String from) {
        List<String> texts = new ArrayList<>();
        // The server state is locked while iterating, so the collection is not read in the middle
        // of a change.
        synchronized (server()) {
            for (JsonElement element : server().collection("im_messages")) {
                JsonObject message = element.getAsJsonObject();
                // Messages without a text field are skipped.
                if (from.equals(message.get("from").getAsString()) && message.has("text")) {
                    texts.add(message.get("text").getAsString());
                }
            }
        }
        return texts;
    }

    /** A teacher's text to the parent, sent from the teacher's account (see send). */
    static void teacherSends(String teacher, String text) {
        send(teacher, PARENT_CHAT_ACCOUNT, text);
    }

    /**
     * A text that another account (a teacher's id or a parent's chat account) sends through the
     * chat server's endpoints, with its name as its app's chat SDK puts it in "ext".
     */
    public static void send(String from, String to, String text) {
        // The sender is looked up among the server's teachers. An id not found there, such as a
        // parent's chat account, becomes its own display name in ext.
        JsonObject sender = server().byId("teachers", from);
        JsonObject ext = new JsonObject();
        ext.addProperty("currentChatUser", sender == null ? from : State.string(sender, "user_display_name"));
        JsonObject message = new JsonObject();
        // nanoTime keeps msgId unique per call, and msgTime takes the wall clock at the moment of
        // sending.
        message.addProperty("msgId", "incoming-" + System.nanoTime());
        message.addProperty("from", from);
        message.addProperty("to", to);
        message.addProperty("chatType", "Chat");
        message.addProperty("type", "TXT");
        message.addProperty("text", text);
        message.addProperty("msgTime", System.currentTimeMillis());
        message.add("ext", ext);
        // Posted to the server's endpoint through SeedParent.call rather than written into the
        // state directly.
        SeedParent.call("POST", "im/messages", message.toString());
    }
}
