/*
 * Runs the registration steps as asynchronous use cases: register with mobile and note, request an
 * SMS code, and set the password. Each result goes to the view passed into that call. Unlike the
 * recovery presenter, an empty result becomes a failure carrying a fixed retry message. Successful
 * responses are passed on without a null check. The only shared state is the transformer applied
 * to each request.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IRegisterView;
import com.telvavex.hbb.data.auth.interactors.RegisterGetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterPwdUseCase;
import com.telvavex.hbb.data.auth.interactors.RegisterUseCase;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import rx.Observable;

public class  RegisterPresenter {
    /**
     * The transformer is applied to all three requests. How it schedules or ends them is decided
     * by the caller.
     */
    private Observable.Transformer mTransformer;

    public RegisterPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    //注册
    public void register(String mobile, String note, final IRegisterView iRegisterView ) {
        // The register request carries only the mobile number and note. The password is sent later
        // through setPwd.
        RegisterParam registerParam = new RegisterParam(mobile,note);
        new RegisterUseCase(registerParam).execute(new FeedSubscriber<RegisterResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                // The view receives a generic retry message rather than the null result. This
                // keeps onFailure as the single path for every unsuccessful outcome.
                iRegisterView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(RegisterResponse response) {
                // No null check is made here, so a null response reaches the view's onSuccess
                // unchanged.
                iRegisterView.onSuccess(response);
            }
        }, mTransformer);

    }


    //获取短信验证码
    public void getSms(String phone, String picCode, String verityId,final IRegisterGetSmsView iRegisterGetSmsView ) {
        // The phone, the picture code and verityId travel together in one RegisterGetSmsParam, as
        // in the recovery flow.
        RegisterGetSmsParam rgsParam = new RegisterGetSmsParam(phone,picCode,verityId);
        new RegisterGetSmsUseCase(rgsParam).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterGetSmsView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                // An empty result gets the same retry message as register, so the view cannot tell
                // which step came back empty.
                iRegisterGetSmsView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                iRegisterGetSmsView.onSuccess(response);
            }
        },mTransformer );

    }

    //设置注册密码
    public void setPwd(String phone,String smsCode,String password,final IRegisterPwdView iRegisterPwdView){
        // The SMS code is sent again together with the password, because this presenter keeps
        // nothing from earlier steps.
        RegisterPwdParam registerPwdParam = new RegisterPwdParam(phone,smsCode,password);
        new RegisterPwdUseCase(registerPwdParam).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterPwdView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                // An empty result is reported through onFailure, the same callback used for
                // errors.
                iRegisterPwdView.onFailure(new Exception("操作失败，请重试"));
            }

            @Override
            public void onSuccess(BaseResponse response) {
                iRegisterPwdView.onSuccess(response);
            }
        },mTransformer);
    }

}
