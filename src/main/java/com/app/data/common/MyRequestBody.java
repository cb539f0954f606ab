/*
 * Sends request bodies as JSON: each body is built from the given string under a shared UTF-8 JSON
 * media type.
 */
package com.app.data.common;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Desc:自定义RequestBody
 */
public class MyRequestBody {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 获取RequestBody
     *
     * @param content String类型Body信息
     * @return RequestBody实体
     */
    public static RequestBody getRequestBody(String content) {
        return RequestBody.create(JSON, content);
    }
}
