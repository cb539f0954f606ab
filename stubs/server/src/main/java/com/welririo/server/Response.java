// School server stand-in (stubs/server): an answer in the envelope the app's data layer reads.
package com.welririo.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * HTTP status, content type and body. Success: {"return_code":0, ...fields}. Refusal:
 * {"return_code":1,"error_code":N,"error_msg":"..."} (CommonConstants.ERROR_CODE / ERROR_MESSAGE,
 * read by the repositories and by NetResReqControll for the token codes).
 */
public final class Response {

    static final Gson GSON = new Gson();

    public final int status;
    public final String contentType;
    public final String body;
    /** A kept file's bytes, sent instead of the body. */
    public final byte[] file;

    public Response(int status, String contentType, String body) {
        this(status, contentType, body, null);
    }

    private Response(int status, String contentType, String body, byte[] file) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.file = file;
    }

    public static Response file(String contentType, byte[] file) {
        return new Response(200, contentType, "", file);
    }

    /** {"return_code":0} plus the given fields. */
    public static Response ok(JsonObject fields) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("return_code", 0);
        envelope.addProperty("error_code", 0);
        envelope.addProperty("error_msg", "");
        if (fields != null) {
            for (String key : fields.keySet()) {
                envelope.add(key, fields.get(key));
            }
        }
        return json(envelope);
    }

    /** {"return_code":0,"data":data}. */
    public static Response data(JsonElement data) {
        JsonObject fields = new JsonObject();
        fields.add("data", data);
        return ok(fields);
    }

    public static Response error(int errorCode, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("return_code", 1);
        envelope.addProperty("error_code", errorCode);
        envelope.addProperty("error_msg", message);
        return json(envelope);
    }

    /**
     * The answer for a client that reads its replies encrypted (RestAdapterBuilder's
     * needResponseSecret: BaseApplicationInterceptor takes "encrypt_data" and DES-decrypts it):
     * {"encrypt_data": the answer's body encrypted with the user data key}.
     */
    public static Response encrypted(Response answer) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty(Request.ENCRYPT_KEY, Request.encrypt(answer.body));
        return new Response(answer.status, answer.contentType, GSON.toJson(envelope));
    }

    public static Response json(JsonElement element) {
        return new Response(200, "application/json; charset=UTF-8", GSON.toJson(element));
    }

    public static Response notFound(String path) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("return_code", 1);
        envelope.addProperty("error_code", 404);
        envelope.addProperty("error_msg", "no such endpoint: " + path);
        return new Response(404, "application/json; charset=UTF-8", GSON.toJson(envelope));
    }
}
