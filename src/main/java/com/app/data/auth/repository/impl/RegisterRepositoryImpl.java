/*
 * Wraps three registration calls (getSms, register, setPwd) as RxJava 1 Observables, and no
 * request is sent until a caller subscribes. Each Observable does its work inside
 * OnSubscribe.call, so every new subscription repeats the request on the subscribing thread.
 * getSms and register run their Retrofit Call from mApi through OkHttpUtils.execute, while setPwd
 * gets an already parsed BaseResponse from RegisterApiClient. All three map results the same way:
 * a null body becomes EmptyException, a return_code other than "0" becomes an Exception carrying
 * error_msg, and any thrown exception is passed to ErrorParse.parse.
 */
package com.app.data.auth.repository.impl;

import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.exception.ErrorParse;
import com.app.cmandroid.commondata.net.RestAdapterBuilder;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.cmandroid.commondata.utils.OkHttpUtils;
import com.app.data.auth.net.RegisterApi;
import com.app.data.auth.net.RegisterApiClient;
import com.app.data.auth.repository.RegisterRepository;
import com.app.data.auth.requestentity.RegisterParam;
import com.app.data.auth.requestentity.RegisterPwdParam;
import com.app.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RegisterRepositoryImpl implements RegisterRepository {

    /**
     * Retrofit proxy built once per repository instance from the shared RestAdapterBuilder setup;
     * getSms and register both use it.
     */
    private RegisterApi mApi = RestAdapterBuilder.restAdapter().create(RegisterApi.class);
    /**
     * Used only by setPwd, which hands it the whole request object instead of going through a
     * Retrofit Call.
     */
    private RegisterApiClient registerApiClient = new RegisterApiClient();

    @Override
    public Observable getSms(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.getSms(params));
                    // The null check comes first so the return_code comparison below never
                    // dereferences a missing body.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                    } else if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Exceptions from the request or from parsing end up here, and
                    // ErrorParse.parse decides which error the subscriber receives.
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable register(final RegisterParam param) {
        return Observable.create(new Observable.OnSubscribe<RegisterResponse>() {
            @Override
            public void call(Subscriber<? super RegisterResponse> subscriber) {
                try {
                    RegisterResponse response = OkHttpUtils.execute(mApi.register(param));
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
    }

    @Override
    public Observable setPwd(final RegisterPwdParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = registerApiClient.setPwd(param);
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
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }
}
