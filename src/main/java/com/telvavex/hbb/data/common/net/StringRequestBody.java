/*
 * Helper that turns a string into a request body typed application/plain. When the parsed type has
 * no charset, UTF-8 is used and appended, so the body goes out as application/plain;
 * charset=utf-8.
 */
package com.telvavex.hbb.data.common.net;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public abstract class StringRequestBody extends RequestBody {
    public static RequestBody create(String rawData) {
        MediaType mediaType = MediaType.parse("application/plain");
        Charset charset = Util.UTF_8;
        if (mediaType != null) {
            charset = mediaType.charset();
            if (charset == null) {
                charset = Util.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }
        // Encoding with the charset resolved above keeps the bytes consistent with the declared
        // type.
        byte[] content = rawData.getBytes(charset);
        return create(mediaType, content);
    }
}
