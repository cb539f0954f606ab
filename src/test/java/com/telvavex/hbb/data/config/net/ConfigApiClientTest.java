package com.telvavex.hbb.data.config.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.net.AuthApiClient;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.welririo.server.StandInServer;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dynamic config request through the app's Retrofit client, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigApiClientTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, Paths.get("stubs/server/seed.json"));
        EnvUrlConstants.API_ENDPOINT = "http://127.0.0.1:" + server.port() + "/";
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        GlobalConstants.client_role = GlobalConstants.CLIENT_ROLE_FOR_PARENT;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void logIn() throws Exception {
        Map<String, String> options = new HashMap<>();
        options.put("username", "13800000000");
        options.put("password", "123456");
        options.put("client_role", "1");
        JSONObject result = new JSONObject(OkHttpUtils.execute(new AuthApiClient().getAuthApi().login(options)));
        GlobalConstants.access_token = result.getString("access_token");
        GlobalConstants.current_user_id = result.getString("current_user_id");
    }

    @Test
    public void signedInParentGetsTheScreensConfig() throws Exception {
        logIn();
        ParentDynamicResponse response = new ConfigApiClient().getParentDynamicConfig(GlobalConstants.current_user_id);
        assertEquals("0", response.getReturn_code());
        assertNotNull(response.getData().getClass_monments());
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        GlobalConstants.access_token = "forged";
        GlobalConstants.current_user_id = "p1";
        ParentDynamicResponse response = new ConfigApiClient().getParentDynamicConfig("p1");
        assertEquals("1", response.getReturn_code());
        assertEquals("10100002", response.getError_code());
    }
}
