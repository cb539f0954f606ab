package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.content.Intent;
import android.os.Looper;

import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonArray;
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
 * with the server stand-in behind it; pushes arrive through the push SDK's intent service.
 */
final class SignedInApp {
    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";
    static final String PARENT_CHAT_ACCOUNT = "p1_s1";
    static final String TEACHER = "t1";

    final AppDriver driver = new AppDriver();

    SignedInApp() {
        driver.logIn(PHONE, PASSWORD);
    }

    /** What the push SDK does when a pass-through message arrives: it starts the app's intent service. */
    void push(String payload) {
        Intent intent = new Intent(driver.app(), GetUiIntentService.class)
                .putExtra("action", 10001)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-" + System.nanoTime())
                .putExtra("messageid", "msg-" + System.nanoTime());
        Robolectric.buildService(GetUiIntentService.class, intent).create().startCommand(0, 1);
        driver.settle(300);
    }

    static State server() {
        return AppDriver.server().state();
    }

    /** Runs the main thread until the condition holds, for up to ten seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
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
        synchronized (server()) {
            for (JsonElement element : server().collection("im_messages")) {
                JsonObject message = element.getAsJsonObject();
                if (from.equals(message.get("from").getAsString()) && message.has("text")) {
                    texts.add(message.get("text").getAsString());
                }
            }
        }
        return texts;
    }

    /** A message of a teacher to the parent, as the chat server receives it. */
    static void teacherSends(String teacher, String name, String text) {
        synchronized (server()) {
            JsonArray messages = server().collection("im_messages");
            long last = 0;
            for (JsonElement element : messages) {
                last = Math.max(last, element.getAsJsonObject().get("seq").getAsLong());
            }
            JsonObject message = new JsonObject();
            message.addProperty("msgId", "incoming-" + System.nanoTime());
            message.addProperty("from", teacher);
            message.addProperty("to", PARENT_CHAT_ACCOUNT);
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
}
