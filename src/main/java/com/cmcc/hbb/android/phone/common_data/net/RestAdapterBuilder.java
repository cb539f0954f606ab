/*
 * Static factory for the app's Retrofit instances and their OkHttp clients. API adapters combine a
 * base URL, the RxJava call adapter and either Gson or StringConverterFactory with a client that
 * runs BaseApplicationInterceptor, CollectorNetDataInterceptor and, in debug, body logging. File
 * adapters use their own endpoints and timeouts and a client without BaseApplicationInterceptor,
 * so they get no session headers, shared parameters or encryption. Every call builds a new client
 * and Retrofit instance; nothing is cached.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import com.cmcc.hbb.android.phone.common_data.StringConverterFactory;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorNetDataInterceptor;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapterBuilder {

    public static Retrofit restAdapter() {
        return getRestAdapter(EnvUrlConstants.API_ENDPOINT, true);
    }

    /**
     * Uses StringConverterFactory rather than Gson; neither this nor restAdapter enables
     * encryption.
     */
    public static Retrofit restJsonAdapter() {
        return getRestAdapter(EnvUrlConstants.API_ENDPOINT, false);
    }

    /**
     * Same pair as above, pointed at MOCK_END_POINT.
     */
    public static Retrofit mockRestAdapter() {
        return getRestAdapter(EnvUrlConstants.MOCK_END_POINT, true);
    }

    public static Retrofit mockRestJsonAdapter() {
        return getRestAdapter(EnvUrlConstants.MOCK_END_POINT, false);
    }

    /**
     * Defaults to 60-second connect and read timeouts.
     */
    public static Retrofit fileRestAdapter() {
        return fileRestAdapter(60);
    }

     public static Retrofit fileRestAdapter(int timeInSeconds) {
         Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClientWithoutSecretInterceptor(timeInSeconds));
         builder.addConverterFactory(new StringConverterFactory());
         return builder.build();
    }

    /**
     * Defaults to 15-second connect and read timeouts.
     */
    public static Retrofit fileAdapter() {
        return fileAdapter(15);
    }

    public static Retrofit fileAdapter(int timeInSeconds) {
        String[] endPoint = EnvUrlConstants.FILE_UPLOAD_ENDPOINT.split("/");
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(endPoint[0]+ "//" + endPoint[1] + endPoint[2])
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClientWithoutSecretInterceptor(timeInSeconds));
        builder.addConverterFactory(new StringConverterFactory());
        return builder.build();
    }

    public static Retrofit getRestAdapter(String endPoint, boolean isUseGsonConvert) {
        // Both encryption flags are off.
        return getRestAdapter(endPoint, isUseGsonConvert, false, false);
    }

    public static Retrofit getRestAdapter(String endPoint, boolean isUseGsonConvert,
            boolean needRequestSecret, boolean needResponseSecret) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(endPoint)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getClient(needRequestSecret, needResponseSecret));
        if(isUseGsonConvert) {
            builder.addConverterFactory(GsonConverterFactory.create());
        } else {
            builder.addConverterFactory(new StringConverterFactory());
        }

        return builder.build();
    }

    public static OkHttpClient getClient() {
        return getClient(false, false);
    }

    public static OkHttpClient getClient(boolean needRequestSecret, boolean needResponseSecret) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(builder.interceptors() != null) {
            builder.interceptors().clear();
        }

        // Application interceptors see the request in the order added, so
        // BaseApplicationInterceptor rewrites it before CollectorNetDataInterceptor sees it, and
        // it handles the response last. The Stetho network interceptor sees traffic as sent over
        // the wire.
        builder.connectTimeout(15L, TimeUnit.SECONDS)
               .readTimeout(15L, TimeUnit.SECONDS)
               .addNetworkInterceptor(new StethoInterceptor())
               .addInterceptor(new BaseApplicationInterceptor(needRequestSecret, needResponseSecret))
               .addInterceptor(new CollectorNetDataInterceptor());
        // Added last, so the logger shows requests after headers, parameters and encryption are
        // applied, and responses before they are unwrapped or decrypted.
        wrapOkHttpWithLogInterceptor(builder);

        return builder.build();
    }

    /**
     * One timeout serves both connect and read. Only CollectorNetDataInterceptor is added, so
     * there are no session headers, shared parameters, encryption, Stetho or logging.
     */
    public static OkHttpClient getClientWithoutSecretInterceptor(int timeInSeconds) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(builder.interceptors() != null) {
            builder.interceptors().clear();
        }

        builder.connectTimeout(timeInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeInSeconds, TimeUnit.SECONDS)
                .addInterceptor(new CollectorNetDataInterceptor());
        return builder.build();
    }

    private static void wrapOkHttpWithLogInterceptor(OkHttpClient.Builder builder) {
        // Added only when sLogDebug is set. Level.BODY writes headers and full bodies to KLog
        // under debug_okhttp.
        if(CommonConstants.sLogDebug) {
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                    new HttpLoggingInterceptor.Logger() {
                @Override public void log(String message) {
                    KLog.d("debug_okhttp", message);
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
    }
}
