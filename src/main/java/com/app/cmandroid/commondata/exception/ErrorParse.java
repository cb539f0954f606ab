/*
 * Converts a caught exception into a user-facing error delivered to an RxJava Subscriber. Before
 * that, it reports the original exception through CollectorUtil unless it is a
 * NoNetConnectionException.
 */
package com.app.cmandroid.commondata.exception;

import com.app.cmandroid.commondata.datacollector.ErrorEntity;
import com.app.cmandroid.commondata.datacollector.utils.CollectorUtil;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import rx.Subscriber;

public class ErrorParse {

        public static void parse(Subscriber subscriber,Exception e){
            // The raw exception, not its replacement, is what gets committed.
            if(!(e instanceof NoNetConnectionException)) {
                ErrorEntity entity = new ErrorEntity();
                CollectorUtil.getInstance().commitError(entity, e);
            }
            // ConnectException, SocketTimeoutException and NoNetConnectionException are all
            // IOExceptions, so they must be tested before the generic IOException branch.
            if(e instanceof ConnectException){
                subscriber.onError(new ConnectException("网络繁忙，请重试"));
            }else if(e instanceof SocketTimeoutException){
                subscriber.onError(new SocketTimeoutException("网络繁忙，请重试"));
            }else if(e instanceof NoNetConnectionException){
                subscriber.onError(new NoNetConnectionException("网络连接异常，请稍候再试"));
            }else if(e instanceof LoginException){
                subscriber.onError(e);
            }else if(e instanceof IOException){
                subscriber.onError(new Exception("内部错误，请稍候重试"));
            }else if(e instanceof JSONException||e instanceof JsonSyntaxException){
                subscriber.onError(new Exception("数据异常"));
            }else {
                subscriber.onError(new Exception("未知错误"));
            }
        }

}
