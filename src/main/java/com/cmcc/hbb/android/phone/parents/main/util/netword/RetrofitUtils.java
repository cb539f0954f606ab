/*
 * Lazily builds one shared Retrofit instance with a base URL, a Gson converter and an OkHttp
 * client. The client retries failed connections and allows 15 seconds each to connect, write and
 * read. Callers obtain the instance through getRetrofit and create service interfaces from it.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求
 */
public class RetrofitUtils {

    public static Retrofit retrofit;
    private Context context;
    /**
     * Media type for form bodies written as key=value&key=value text.
     */
    public static final String POST_REQUESTBOBY = "application/x-www-form-urlencoded";

    /**
     * 初始化网络请求
     *
     * @return
     */
    public static Retrofit getRetrofit() {

        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each building a client.
        if (null == retrofit) {
            synchronized (RetrofitUtils.class) {
                if (null == retrofit) {
                    //创建拦截器
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

                    OkHttpClient client = new OkHttpClient.Builder()
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();

                    // Retrofit requires the base URL to end with /, and relative service paths are
                    // appended after it.
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://class.example/fengche/")
                            .client(client)
                            //对象的转换器，可以是gson，直接将我们的json数据转换为实体bean
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                } else {
                    retrofit = new Retrofit.Builder()
                            .baseUrl("http://class.example/fengche/")
                            //对象的转换器，可以是gson，直接将我们的json数据转换为实体bean
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }

        return retrofit;
    }


}
