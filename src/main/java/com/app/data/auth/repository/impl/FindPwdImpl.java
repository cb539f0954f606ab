/*
 * Implements password recovery as Observables that do their network work only when subscribed.
 * Each operation either sends query parameters or serialises its parameter object to JSON,
 * executes the request and parses the raw string reply into a response type. It then applies the
 * same check: a null result becomes EmptyException, a return_code other than "0" becomes an
 * Exception carrying error_msg, and otherwise the response is emitted and the stream completes.
 * Password modification alone goes through FindPwdApiClient instead of the shared api field.
 */
package com.app.data.auth.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.JsonParser;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.auth.net.FindPwdApi;
import com.app.data.auth.net.FindPwdApiClient;
import com.app.data.auth.repository.FindPwdRepository;
import com.app.data.auth.requestentity.CheckPicParam;
import com.app.data.auth.requestentity.CheckSmsParam;
import com.app.data.auth.requestentity.ModifyPwdParam;
import com.app.data.auth.responseentity.CheckPicResponse;
import com.app.data.auth.responseentity.CheckSmsResponse;
import com.app.data.common.MyRequestBody;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FindPwdImpl implements FindPwdRepository {

    /**
     * Set by either constructor: the default one builds it from restJsonAdapter, and the other
     * takes any given FindPwdApi.
     */
    FindPwdApi api;

    public FindPwdImpl() {
        api = RestAdapterBuilder.restJsonAdapter().create(FindPwdApi.class);
    }

    public FindPwdImpl(FindPwdApi api) {
        this.api = api;
    }

    /**
     * Runs getCheckPicResponse and applies the shared result check. return_code is compared as the
     * string "0", so a missing code also counts as failure and is reported through an Exception
     * built from error_msg.
     */
    @Override
    public Observable checkPicture(final CheckPicParam params) {
        Observable<CheckPicResponse> observable = Observable.create(new Observable.OnSubscribe<CheckPicResponse>() {
            @Override
            public void call(Subscriber<? super CheckPicResponse> subscriber) {
                try {
                    CheckPicResponse response = getCheckPicResponse(params);
                    // A null result becomes EmptyException here instead of a NullPointerException
                    // from reading its return code.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Anything thrown while serialising, requesting or parsing is printed and then
                    // handed to ErrorParse.parse along with the subscriber.
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Can be called on its own without an Observable; failures are thrown rather than signalled,
     * and whatever JsonParser.parse yields, null included, is returned as is.
     */
    public CheckPicResponse getCheckPicResponse(CheckPicParam params) throws Exception {
        String jsonInput = JsonParser.toJson(params);
        String res = OkHttpUtils.execute(api.checkPicture(MyRequestBody.getRequestBody(jsonInput)));
        return JsonParser.parse(res, CheckPicResponse.class);
    }


    /**
     * Query parameters go to GET /sb/sms, and the reply is parsed as BaseResponse before the
     * shared check.
     */
    @Override
    public Observable getSms(final Map<String, String> params) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String res = OkHttpUtils.execute(api.getSms(params));
                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }


    /**
     * Same JSON-body path as checkPicture, done inline, with the reply parsed as CheckSmsResponse.
     */
    @Override
    public Observable checkSms(final CheckSmsParam params) {

        Observable<CheckSmsResponse> observable = Observable.create(new Observable.OnSubscribe<CheckSmsResponse>() {
            @Override
            public void call(Subscriber<? super CheckSmsResponse> subscriber) {
                try {
                    String jsonInput = JsonParser.toJson(params);
                    String res = OkHttpUtils.execute(api.checkSms(MyRequestBody.getRequestBody(jsonInput)));
                    CheckSmsResponse response = JsonParser.parse(res, CheckSmsResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }


    /**
     * Builds a new FindPwdApiClient on each subscription, so this request uses that client's own
     * adapter rather than the api field; a FindPwdApi passed to the second constructor is never
     * used here.
     */
    @Override
    public Observable modifyPassword(final ModifyPwdParam params) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String jsonInput = JsonParser.toJson(params);
                    String res = new FindPwdApiClient().modifyPassword(jsonInput);
                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);

                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Sends the phone check as a GET with the query map; the parsed BaseResponse goes through the
     * same null and return_code checks.
     */
    @Override
    public Observable checkPhone(final Map<String, String> map) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String res = OkHttpUtils.execute(api.checkPhone(map));

                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);

                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

}
