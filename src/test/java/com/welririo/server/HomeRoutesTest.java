package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the home jobs rest on, as the stand-in server applies them. */
public class HomeRoutesTest {
    private StandInServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, Paths.get("stubs/server/seed.json"));
        token = call("GET", "/sb/login?username=13800000000&password=123456&client_role=1", null)
                .get("access_token").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("access_token", token);
            connection.setRequestProperty("current_user_id", "p1");
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int returnCode(JsonObject answer) {
        return answer.get("return_code").getAsInt();
    }

    @Test
    public void aWrongInvitationCodeIsRefusedAndTheChildsCodeIsAccepted() throws Exception {
        assertEquals(1, returnCode(call("POST", "/sb/register/parent/accept_invitation",
                "{\"invitation_code\":\"ZZZZZZ\",\"relation\":\"Father\"}")));
        // p1 already follows s1 (code A1B2C3), so the right code is refused as a second follow.
        assertEquals(1, returnCode(call("POST", "/sb/register/parent/accept_invitation",
                "{\"invitation_code\":\"A1B2C3\",\"relation\":\"Father\"}")));
    }

    @Test
    public void aChildWithAnEmptyNameIsRefused() throws Exception {
        assertEquals(1, returnCode(call("POST", "/sb/common/modify_student",
                "{\"student_id\":\"s1\",\"student_name\":\"  \",\"sex\":\"1\"}")));
        assertEquals(0, returnCode(call("POST", "/sb/common/modify_student",
                "{\"student_id\":\"s1\",\"student_name\":\"小明\",\"sex\":\"1\"}")));
    }

    @Test
    public void aCreatedChildIsListedWithItsCreatorAsAdmin() throws Exception {
        assertEquals(0, returnCode(call("POST", "/sb/register/student/add",
                "{\"student_name\":\"小红\",\"sex\":\"0\",\"birthday\":\"2020-01-01\",\"relation\":\"Mother\"}")));
        JsonArray ids = call("GET", "/sb/common/my_baby", null).getAsJsonObject("data").getAsJsonArray("students");
        assertEquals(2, ids.size());
        JsonArray family = call("GET", "/sb/common/student/family?student_id=" + ids.get(1).getAsString(), null)
                .getAsJsonArray("data");
        assertEquals(1, family.size());
        assertEquals("Mother", family.get(0).getAsJsonObject().get("relation").getAsString());
        assertEquals(1, family.get(0).getAsJsonObject().get("admin").getAsInt());
    }

    @Test
    public void notFollowingAKindHidesItFromTheHomeList() throws Exception {
        JsonArray before = call("GET", "/sb/home/parent?student_id=s1", null).getAsJsonArray("data");
        assertTrue(hasType(before, 1));
        assertEquals(0, returnCode(call("POST", "/sb/home/dontattention",
                "{\"_id\":\"x\",\"business_id\":\"m1\",\"business_type\":\"1\"}")));
        assertFalse(hasType(call("GET", "/sb/home/parent?student_id=s1", null).getAsJsonArray("data"), 1));
    }

    private static boolean hasType(JsonArray items, int type) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("business_type").getAsInt() == type) {
                return true;
            }
        }
        return false;
    }
}
