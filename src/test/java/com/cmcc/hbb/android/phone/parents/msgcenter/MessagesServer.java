package com.cmcc.hbb.android.phone.parents.msgcenter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.activeandroid.ActiveAndroid;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.common.db.DBHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in signed in as the seed parent of child s1, with the chat SDK pointed at the
 * same server (the manifest's "com.hyphenate.chat.PEER_URL").
 */
final class MessagesServer {
    static final String PARENT_CHAT_ACCOUNT = "p1_s1";
    static final String TEACHER = "t1";

    final AccountServer account;

    MessagesServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.initDB("p1", app);
        account = new AccountServer();
        account.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
        GlobalConstants.parentId = "p1";
        GlobalConstants.userId = "s1";
        GlobalConstants.classId = "cls1";
        GlobalConstants.user_name = "张妈妈";
        StudentEntity child = new StudentEntity();
        child.setUser_id("s1");
        child.setUser_display_name("张小明");
        child.setClass_id("cls1");
        child.setRelation("妈妈");
        ParentConstant.currentActiveStudent = child;

        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString("com.hyphenate.chat.PEER_URL", "http://127.0.0.1:" + account.server.port() + "/");
        // ParentApplication starts the chat helper only in a process named after the package,
        // which the test's process is not; no chat screen is open at the start.
        HuanXinHelper.getInstance().init(app);
        HuanXinHelper.sCurrentChatIdentifier = "";
    }

    void stop() {
        account.stop();
        ActiveAndroid.dispose();
    }

    /** The texts of the chat messages the server holds from the given account. */
    List<String> textsFrom(String from) {
        List<String> texts = new ArrayList<>();
        synchronized (account.server.state()) {
            JsonArray messages = account.server.state().collection("im_messages");
            for (JsonElement element : messages) {
                JsonObject message = element.getAsJsonObject();
                if (from.equals(message.get("from").getAsString()) && message.has("text")) {
                    texts.add(message.get("text").getAsString());
                }
            }
        }
        return texts;
    }
}
