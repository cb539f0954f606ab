package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonObject;
import com.welririo.server.State;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The seed parent of the server stand-in (stubs/server/seed.json) and the way back to the seed's
 * password, for tests that change it on the one server a test run shares; the calls a test makes
 * to the server itself (membership, a login elsewhere, plain requests).
 */
public final class SeedParent {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private SeedParent() {
    }

    public static State server() {
        return AppDriver.server().state();
    }

    /** From the main screen: Home > Join class (the child's class page) > the entrance with that title. */
    public static void openClassEntrance(AppDriver driver, int titleRes) {
        driver.clickText(driver.app().getString(com.cmcc.hbb.android.phone.parents.R.string.tab_home));
        driver.clickText(driver.app().getString(com.cmcc.hbb.android.phone.parents.R.string.nav_enter_class));
        driver.settle(1000);
        driver.clickText(driver.app().getString(titleRes));
        driver.settle(1500);
    }

    /** Gives the seed parent the seed's password again. */
    public static void restorePassword() {
        State state = server();
        synchronized (state) {
            JsonObject parent = state.find("parents", "phone", PHONE);
            parent.addProperty("password", PASSWORD);
        }
    }

    /** The billing side's word on the phone's membership: isVip answers is_vip 1 only after this. */
    public static void member(String phone, boolean paid) {
        State state = server();
        synchronized (state) {
            state.find("home_vip", "phone", phone).addProperty("is_vip", paid ? 1 : 0);
        }
    }

    /** The account logs in on another phone: the server's login ends this phone's session. */
    public static void logInElsewhere(String phone, String password) {
        JsonObject form = new JsonObject();
        form.addProperty("username", phone);
        form.addProperty("password", password);
        call("POST", "sb/login", form.toString());
    }

    /** A plain HTTP request to the server stand-in, a JSON body when given; its answer's body. */
    public static String call(String method, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + AppDriver.server().port() + "/" + path).openConnection();
            connection.setRequestMethod(method);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
