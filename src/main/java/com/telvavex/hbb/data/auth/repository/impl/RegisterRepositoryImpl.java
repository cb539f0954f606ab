/*
 * Implements the registration repository. Each method returns an RxJava 1 Observable that makes
 * its request on every subscription and reports the outcome by one rule: a null response fails
 * with EmptyException, a return_code other than "0" fails with error_msg, and otherwise one item
 * is emitted and then completion. getSms and register go through the RegisterApi built from
 * RestAdapterBuilder.restAdapter(), and OkHttpUtils.execute returns their results already typed,
 * so there is no JSON step here. setPwd goes through the RegisterApiClient instead. Both
 * collaborators are created once in the constructor and shared by all Observables of an instance.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.net.RegisterApi;
import com.telvavex.hbb.data.auth.net.RegisterApiClient;
import com.telvavex.hbb.data.auth.repository.RegisterRepository;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class RegisterRepositoryImpl implements RegisterRepository{
    private RegisterApi mApi;

    private RegisterApiClient registerApiClient;

    /**
     * This is the only constructor, so the two collaborators are always the ones built here and
     * cannot be injected.
     */
    public RegisterRepositoryImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(RegisterApi.class);
        registerApiClient = new RegisterApiClient();
    }

    @Override
    public Observable getSms(final Map<String, String> params) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // execute returns a BaseResponse directly here, while FindPwdImpl's getSms
                    // parses the result with JsonParser.
                    BaseResponse response = OkHttpUtils.execute(mApi.getSms(params));

                    if(response == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if(!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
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
                    if(response == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    // A null return_code also takes this branch, because "0".equals(null) is
                    // false.
                    if(!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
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
                    // Uses registerApiClient instead of mApi and receives an already parsed
                    // BaseResponse.
                    BaseResponse response = registerApiClient.setPwd(param);
                    if(response == null){
                        subscriber.onError(new EmptyException());
                        return;
                    }

                    if(!"0".equals(response.getReturn_code())){
                        subscriber.onError(new Exception(response.getError_msg()));
                        return;
                    }

                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Exceptions, including any thrown by the subscriber's onNext, are printed and
                    // then passed to ErrorParse.parse with the subscriber.
                    e.printStackTrace();
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
    }
}
