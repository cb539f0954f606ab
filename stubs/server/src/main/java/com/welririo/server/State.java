// School server stand-in (stubs/server): the school's data, in memory, from the seed file.
package com.welririo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The seed's collections ("schools", "classes", "teachers", "parents", "students", and any a
 * part adds), each an array of objects with an "_id", plus the tokens handed out at login.
 * Routes read and change it under the State's lock (synchronized (state) { ... }).
 */
public final class State {

    private final JsonObject root;
    private final Map<String, String> userByToken = new HashMap<>();
    private long idCounter = 1000;

    public State(JsonObject root) {
        this.root = root;
    }

    public static State load(Path seed) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seed), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The named collection; created empty the first time a part asks for it. */
    public synchronized JsonArray collection(String name) {
        JsonElement element = root.get(name);
        if (element == null || !element.isJsonArray()) {
            element = new JsonArray();
            root.add(name, element);
        }
        return element.getAsJsonArray();
    }

    /** The named object of the seed (e.g. "dynamic_config"); created empty when missing. */
    public synchronized JsonObject object(String name) {
        JsonElement element = root.get(name);
        if (element == null || !element.isJsonObject()) {
            element = new JsonObject();
            root.add(name, element);
        }
        return element.getAsJsonObject();
    }

    /** The first object of the collection whose field equals the value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : collection(collection)) {
            JsonObject object = element.getAsJsonObject();
            JsonElement fieldValue = object.get(field);
            if (fieldValue != null && fieldValue.isJsonPrimitive() && value.equals(fieldValue.getAsString())) {
                return object;
            }
        }
        return null;
    }

    /** Every object of the collection whose field equals the value. */
    public synchronized JsonArray findAll(String collection, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : collection(collection)) {
            JsonElement fieldValue = element.getAsJsonObject().get(field);
            if (fieldValue != null && fieldValue.isJsonPrimitive() && fieldValue.getAsString().equals(value)) {
                result.add(element);
            }
        }
        return result;
    }

    public synchronized JsonObject byId(String collection, String id) {
        return find(collection, "_id", id);
    }

    /** A new id, unique in this server's life. */
    public synchronized String newId() {
        return Long.toHexString(System.currentTimeMillis()) + (++idCounter);
    }

    /** A new access token for the user; the user's earlier tokens are revoked (one session a login). */
    public synchronized String issueToken(String userId) {
        userByToken.values().removeIf(userId::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        userByToken.put(token, userId);
        return token;
    }

    /**
     * The user the request's access_token and current_user_id headers name; refused when the
     * token is missing, unknown, revoked by a later login, or handed out to another user.
     */
    public synchronized String requireUser(Request request) throws Refusal {
        String token = request.header("access_token");
        // No token at all is someone not signed in yet, not a session that another login ended.
        if (token == null || token.isEmpty()) {
            throw new Refusal(Refusal.NOT_SIGNED_IN, "请先登录");
        }
        String userId = userByToken.get(token);
        if (userId == null || !userId.equals(request.header("current_user_id"))) {
            throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return userId;
    }

    /** The signed-in parent (see requireUser). */
    public synchronized JsonObject requireParent(Request request) throws Refusal {
        JsonObject parent = byId("parents", requireUser(request));
        if (parent == null) {
            throw new Refusal(Refusal.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return parent;
    }

    /** A copy of the object without the named fields (e.g. a password). */
    public static JsonObject without(JsonObject object, String... fields) {
        JsonObject copy = object.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    public static String string(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
