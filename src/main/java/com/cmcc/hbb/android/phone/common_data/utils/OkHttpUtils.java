/*
 * Runs Retrofit calls synchronously after checking connectivity through Android's
 * ConnectivityManager, using the app-wide context in GlobalConstants.
 */
package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;

import retrofit2.Call;

public class OkHttpUtils {


    public static <T> T execute(Call<T> request) throws Exception {

        // Fails before sending when no network is available; the message asks the user to check
        // network settings.
        if (!isNetworkAvailable(GlobalConstants.context)) {
            throw new NoNetConnectionException("无网络连接,请检查网络设置");
        }

        // Blocks the calling thread; Retrofit's body() is null for unsuccessful responses, so
        // callers can receive null.
        return request.execute().body();
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean netState;

        // A null context or no active network yields null NetworkInfo, and isAvailable on it
        // throws; the catch turns that into false.
        try {
            NetworkInfo networkInfo = getNetworkInfo(context);
            netState = networkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }


        return netState;

    }


    public static NetworkInfo getNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo();
    }
}
