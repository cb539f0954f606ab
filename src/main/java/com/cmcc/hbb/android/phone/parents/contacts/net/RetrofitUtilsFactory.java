/*
 * Lazily builds one shared Retrofit instance for the base URL, with Gson conversion and an OkHttp
 * client that retries failed connections and uses short read and write timeouts; ApiClassRoom
 * services are created from it.
 */
package com.cmcc.hbb.android.phone.parents.contacts.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtilsFactory {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Double-checked creation: the lock on ApiClassRoom.class keeps two threads from
            // building the instance at once, and the inner check sees any instance built while a
            // thread waited.
            synchronized (ApiClassRoom.class) {
                if (retrofit == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    /*
                     * 为OkHttp 设置默认的连接和读写超时 时间
                     */
                    OkHttpClient client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(3L, TimeUnit.SECONDS)
                            .readTimeout(3L, TimeUnit.SECONDS)
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://api.example/fengche/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }else {
                    // Reached only when another thread built the instance between the two checks;
                    // that instance is then replaced by one using Retrofit's default OkHttp
                    // client, without the timeouts above.
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://api.example/fengche/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

}
