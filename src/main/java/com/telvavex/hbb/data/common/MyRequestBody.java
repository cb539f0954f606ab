/*
 * Builds OkHttp request bodies whose content is a JSON string sent with a UTF-8 charset.
 */
package com.telvavex.hbb.data.common;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyRequestBody {
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(String params) {
        return RequestBody.create(JSON, params);
    }
}
