/*
 * Keeps one Retrofit client for API_ENDPOINT, with Gson conversion and an OkHttp client that
 * retries failed connections and has 15-second connect, write and read timeouts. getRetrofit
 * reuses the cached client while its base URL still equals the slash-ended endpoint, and builds a
 * new one otherwise.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the version-check server, built on first use.
 */
public class RetrofitVersionUtils {

    /**
     * Shared by all callers and written only inside the synchronized getter.
     */
    private static Retrofit retrofit;

    /** Built again when the app is pointed at another server. */
    public static synchronized Retrofit getRetrofit() {
        String endpoint = EnvUrlConstants.API_ENDPOINT;
        // Retrofit needs the base URL to end in a slash, so an endpoint ending in /api is turned
        // into /api/, while one already ending in a slash is kept.
        String baseUrl = endpoint.endsWith("/") ? endpoint : endpoint + "/";
        // Checked on every call, so a changed API_ENDPOINT is picked up at the next request.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
