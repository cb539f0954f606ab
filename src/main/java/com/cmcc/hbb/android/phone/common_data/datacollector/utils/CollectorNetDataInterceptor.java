/*
 * Sits in the OkHttp chain, passing each request on unchanged and writing an ErrorEntity to the
 * collector on the calling thread before the result or the exception reaches the caller.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports failed requests (no answer, or an HTTP error status) to the collector.
 */
public class CollectorNetDataInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            ErrorEntity errorEntity = new ErrorEntity();
            errorEntity.desc = request.method() + " " + request.url();
            errorEntity.infos = String.valueOf(e);
            CollectorUtil.getInstance().commitError(errorEntity, null);
            // Rethrown so the caller still sees the failure; the log is only a side effect.
            throw e;
        }
        // Any status outside 200-299 is logged; e.g. a 404 gives infos "HTTP 404", and the body is
        // left unread.
        if (!response.isSuccessful()) {
            ErrorEntity errorEntity = new ErrorEntity();
            errorEntity.desc = request.method() + " " + request.url();
            errorEntity.infos = "HTTP " + response.code();
            CollectorUtil.getInstance().commitError(errorEntity, null);
        }
        return response;
    }
}
