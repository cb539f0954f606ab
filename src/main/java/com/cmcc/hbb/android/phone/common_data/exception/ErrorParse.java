/*
 * Hands a failure to an RxJava Subscriber after turning it into a user-facing exception with a
 * Chinese message. Every exception except NoNetConnectionException is first reported to the
 * collector's commitError with a new ErrorEntity. The exception's type then decides what onError
 * receives.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.utils.CollectorUtil;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import rx.Subscriber;

public class ErrorParse {

    public static void parse(Subscriber subscriber, Exception e) {
        if (! (e instanceof  NoNetConnectionException ) ) {
            ErrorEntity errorEntity = new ErrorEntity();
            CollectorUtil.getInstance().commitError(errorEntity, e);
        }
        // Order matters: ConnectException, SocketTimeoutException and NoNetConnectionException are
        // all IOException subclasses, so they must be tested before the general IOException
        // branch, which would otherwise replace their messages.
        if (e instanceof ConnectException) {
            subscriber.onError(new ConnectException("网络繁忙，请重试"));
        } else if (e instanceof SocketTimeoutException) {
            subscriber.onError(new SocketTimeoutException("网络繁忙，请重试"));
        } else if (e instanceof NoNetConnectionException) {
            subscriber.onError(new NoNetConnectionException("网络连接异常，请稍候再试"));
        } else if (e instanceof LoginException) {
            // LoginException is passed on unchanged and keeps its own type and message.
            subscriber.onError(e);
        } else if (e instanceof IOException) {
            subscriber.onError(new Exception("内部错误，请稍候重试"));
        } else if (e instanceof JSONException || e instanceof JsonSyntaxException) {
            subscriber.onError(new Exception("数据异常"));
        } else {
            subscriber.onError(new Exception("未知错误"));
        }
    }
}
