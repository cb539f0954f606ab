package com.cmcc.hbb.android.phone.parents.smartlab;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBInit;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.AccountServer;
import com.telvavex.hbb.data.DataDbInit;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The server stand-in for the discover tests, with the seed parent signed in and the seed child
 * (s1 of class cls1) chosen, the way the app holds them after login.
 */
public final class DiscoverServer {

    public final AccountServer account;

    public DiscoverServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConstants.context = app;
        account = new AccountServer();
        account.logIn(AccountServer.PHONE, AccountServer.PASSWORD);
        GlobalConstants.studentId = "s1";
        GlobalConstants.classId = "cls1";
        GlobalConstants.schoolId = "sch1";
        ActiveAndroid.initialize(new Configuration.Builder(app).setDatabaseName(GlobalConstants.current_user_id).create());
        DataDbInit.getInstance().init(app, GlobalConstants.current_user_id);
        new IntegralDBInit().init(app, GlobalConstants.current_user_id);
    }

    public void stop() {
        account.stop();
    }

    /** Waits, running the main thread, until a callback has put a value in the holder. */
    public static <T> T await(AtomicReference<T> holder) throws InterruptedException {
        AccountServer.waitFor(() -> holder.get() != null);
        return holder.get();
    }
}
