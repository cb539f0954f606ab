/*
 * Writes the wrapped body through a counting sink, so every chunk that reaches the network stream
 * is reported with a running total; type and length come from the wrapped body unchanged.
 */
package com.cmcc.hbb.android.phone.common_data.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written to the listener while it uploads; tag is
 * handed back as the url of the upload.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;
    private final String tag;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener, String tag) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counted only once the write returns.
                super.write(source, byteCount);
                written += byteCount;
                // Long arithmetic avoids overflow; e.g. 500 of 2000 bytes gives 25. An unknown
                // length of -1 gives 0, and done is then never true.
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                progressListener.onProgress(tag, written, total, percent, written == total);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(counting);
        requestBody.writeTo(bufferedSink);
        // Pushes the last buffered bytes through the counting sink; without it the final chunk and
        // the 100% report could be missed.
        bufferedSink.flush();
    }
}
