/*
 * Implements the password-recovery repository by turning each request into an RxJava 1 Observable
 * whose subscription makes the call through the FindPwdApi held in api, or, for modifyPassword,
 * through a new FindPwdApiClient. Object parameters are first serialized with JsonParser.toJson
 * and wrapped by MyRequestBody, while Map parameters go to the api unchanged. Every method applies
 * the same outcome rule: a null response fails with EmptyException, a return_code other than "0"
 * fails with an Exception carrying error_msg, and anything else is emitted once and then
 * completed. The api field is set only by the constructors and is shared by all Observables built
 * from one instance.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.FindPwdApi;
import com.telvavex.hbb.data.auth.net.FindPwdApiClient;
import com.telvavex.hbb.data.auth.repository.FindPwdRepository;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.telvavex.hbb.data.common.MyRequestBody;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FindPwdImpl implements FindPwdRepository {

    /**
     * Set once per instance and reused by checkPicture, getSms, checkSms and checkPhone;
     * modifyPassword does not touch it.
     */
    FindPwdApi api;

    /**
     * Builds api from RestAdapterBuilder's JSON rest adapter.
     */
    public FindPwdImpl() {
        this.api = RestAdapterBuilder.restJsonAdapter().create(FindPwdApi.class);
    }

    /**
     * Lets the caller supply the FindPwdApi. There is no null check, so a null api shows up only
     * when a subscription calls it, as an exception routed through ErrorParse.
     */
    public FindPwdImpl(FindPwdApi api) {
        this.api = api;
    }
    
    /**
     * Nothing is sent when this returns, because Observable.create runs the body on each
     * subscribe; two subscribers therefore make two requests.
     */
    @Override
    public Observable checkPicture(final CheckPicParam params) {
        return Observable.create(new Observable.OnSubscribe<CheckPicResponse>() {
            @Override
            public void call(Subscriber<? super CheckPicResponse> subscriber) {
                try {
                    // Delegates to getCheckPicResponse so the same request can also be made
                    // without an Observable.
                    CheckPicResponse response = getCheckPicResponse(params);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // Written as "0".equals(...) so a null return_code fails instead of throwing;
                    // for example "00" and null both become an Exception with error_msg.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    // Reached only after both checks pass, so a subscriber sees either one item
                    // followed by completion, or a single error.
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Serializes params to JSON, wraps it with MyRequestBody, executes the checkPicture call
     * through OkHttpUtils and parses the result into CheckPicResponse. It does not look at
     * return_code, so a caller using it outside checkPicture must check that itself.
     */
    public CheckPicResponse getCheckPicResponse(CheckPicParam params) throws Exception {
        String Param = JsonParser.toJson(params);
        return JsonParser.parse(OkHttpUtils.execute(api.checkPicture(MyRequestBody.getRequestBody(Param))), CheckPicResponse.class);
    }

    @Override
    public Observable getSms(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = JsonParser.parse(OkHttpUtils.execute(api.getSms(params)), BaseResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable checkSms(final CheckSmsParam params) {
        return Observable.create(new Observable.OnSubscribe<CheckSmsResponse>() {
            @Override
            public void call(Subscriber<? super CheckSmsResponse> subscriber) {
                try {
                    // Same request path as getCheckPicResponse, written inline and parsed into
                    // CheckSmsResponse.
                    String Param = JsonParser.toJson(params);
                    CheckSmsResponse response = JsonParser.parse(OkHttpUtils.execute(api.checkSms(MyRequestBody.getRequestBody(Param))), CheckSmsResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable modifyPassword(final ModifyPwdParam params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String Param = JsonParser.toJson(params);
                    // A new FindPwdApiClient is made on every subscription. It takes the JSON
                    // string and returns a raw result string, which is parsed below.
                    String result = new FindPwdApiClient().modifyPassword(Param);
                    BaseResponse response = JsonParser.parse(result, BaseResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
    /**
     * Follows the same Map path as getSms, but calls api.checkPhone.
     */
    @Override
    public Observable checkPhone(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = JsonParser.parse(OkHttpUtils.execute(api.checkPhone(params)), BaseResponse.class);
                    if (response == null) {
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
