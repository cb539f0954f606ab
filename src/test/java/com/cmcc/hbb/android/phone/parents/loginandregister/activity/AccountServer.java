package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.net.AuthApiClient;
import com.welririo.server.StandInServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for the account tests, on a free port the app is pointed at, and the ways
 * to let the app's background requests come back to the main thread.
 */
public final class AccountServer {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    public final StandInServer server;

    public AccountServer() throws Exception {
        prepareApp();
        server = StandInServer.start(0, Paths.get("stubs/server/seed.json"));
        EnvUrlConstants.API_ENDPOINT = "http://127.0.0.1:" + server.port() + "/";
    }

    /** The device id that a phone has and Robolectric lacks (the picture code is tied to it). */
    private static void prepareApp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    public void stop() {
        server.stop();
    }

    /** Signs the seed parent in the way the app's login does, so signed-in screens can be opened. */
    public JSONObject logIn(String phone, String password) throws Exception {
        Map<String, String> options = new HashMap<>();
        options.put("username", phone);
        options.put("password", password);
        options.put("client_role", "1");
        JSONObject result = new JSONObject(OkHttpUtils.execute(new AuthApiClient().getAuthApi().login(options)));
        if (result.optInt("return_code", 1) == 0) {
            GlobalConstants.client_role = GlobalConstants.CLIENT_ROLE_FOR_PARENT;
            GlobalConstants.access_token = result.getString("access_token");
            GlobalConstants.current_user_id = result.getString("current_user_id");
            GlobalConstants.userId = result.getString("current_user_id");
        }
        return result;
    }

    /** Runs the main thread while the request threads work, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
