// School server stand-in (stubs/server): one HTTP request as the routes read it.
package com.welririo.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Method, path, query parameters, headers and body of a request. param(name) looks in the query,
 * then in a form body, then in a JSON object body.
 */
public final class Request {

    /**
     * The app's BaseApplicationInterceptor may send the query or the body DES-encrypted under this
     * key (CommonConstants.ENCRYPT_KEY) with the app's user data key
     * (CommonConstants.USER_DATA_SECRET_KEY; DesUtils: DES/CBC/PKCS5, IV = key, Base64).
     */
    static final String ENCRYPT_KEY = "encrypt_data";
    static final String USER_DATA_SECRET_KEY = "hbb_user_data_key";

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private final String body;
    private final byte[] bytes;
    private final String contentType;
    private Map<String, String> form;
    private JsonObject json;

    public Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] bytes) {
        this.method = method;
        this.path = path;
        Map<String, String> plainQuery = decode(rawQuery);
        String encryptedQuery = plainQuery.get(ENCRYPT_KEY);
        this.query = encryptedQuery == null ? plainQuery : decode(decrypt(encryptedQuery));
        this.headers = headers == null ? Collections.<String, List<String>>emptyMap() : headers;
        this.bytes = bytes == null ? new byte[0] : bytes;
        String plainBody = new String(this.bytes, StandardCharsets.UTF_8);
        if (plainBody.trim().startsWith("{")) {
            try {
                JsonElement encryptedBody = JsonParser.parseString(plainBody).getAsJsonObject().get(ENCRYPT_KEY);
                if (encryptedBody != null && encryptedBody.isJsonPrimitive()) {
                    plainBody = decrypt(encryptedBody.getAsString());
                }
            } catch (RuntimeException e) {
                // not JSON: taken as it is
            }
        }
        this.body = plainBody;
        String type = header("Content-Type");
        this.contentType = type == null ? "" : type;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public String body() {
        return body;
    }

    /** The body's bytes as sent. */
    public byte[] bytes() {
        return bytes;
    }

    /**
     * The parts of a multipart/form-data body by name, each as sent; empty for another body.
     * Each byte is one char of ISO-8859-1, so the parts are cut from the body without decoding.
     */
    public Map<String, byte[]> parts() {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/form-data") || at < 0) {
            return parts;
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + contentType.substring(at + "boundary=".length()))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headEnd >= 0 && name.find() && name.start() < headEnd && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    public Map<String, String> query() {
        return query;
    }

    /** Header value, names compared without case. */
    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /** The body as a JSON object, or an empty object when it is none. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = body.trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement element = JsonParser.parseString(text);
                    if (element.isJsonObject()) {
                        json = element.getAsJsonObject();
                    }
                } catch (RuntimeException e) {
                    // not JSON: stays empty
                }
            }
        }
        return json;
    }

    /** A named value of the query, a form body or a JSON body; null when none holds it. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form == null) {
            form = contentType.startsWith("application/x-www-form-urlencoded")
                    ? decode(body) : Collections.<String, String>emptyMap();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement value = json().get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The text DES-encrypted as the app's DesUtils.decryptDES reads it (see decrypt). */
    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot encrypt " + ENCRYPT_KEY, e);
        }
    }

    static String decrypt(String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt " + ENCRYPT_KEY, e);
        }
    }

    /** DES in CBC mode with the shared key, its first eight bytes as the IV. */
    private static Cipher cipher(int mode) throws Exception {
        byte[] key = USER_DATA_SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(Arrays.copyOf(key, 8)));
        return cipher;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(key, value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
