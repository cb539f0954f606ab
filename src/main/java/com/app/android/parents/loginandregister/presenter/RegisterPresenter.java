/*
 * Runs the three registration requests: sending an SMS code, registering a phone with that code,
 * and setting a password. Each method builds a parameter object, executes a new use case with the
 * constructor's transformer, and reports to the view passed to that call. Unlike
 * FindPassworPresenter, an empty result here becomes a failure, and success is forwarded without a
 * null check.
 */
package com.app.android.parents.loginandregister.presenter;

import com.app.android.parents.loginandregister.view.IRegisterGetSmsView;
import com.app.android.parents.loginandregister.view.IRegisterPwdView;
import com.app.android.parents.loginandregister.view.IRegisterView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.auth.interactors.RegisterGetSmsUseCase;
import com.app.data.auth.interactors.RegisterPwdUseCase;
import com.app.data.auth.interactors.RegisterUseCase;
import com.app.data.auth.requestentity.RegisterGetSmsParam;
import com.app.data.auth.requestentity.RegisterParam;
import com.app.data.auth.requestentity.RegisterPwdParam;
import com.app.data.auth.responseentity.RegisterResponse;

import rx.Observable;

/**
 * desc: 注册的Presenter
 */

public class RegisterPresenter {
    /**
     * The only state held; every use case in this class runs through it.
     */
    private Observable.Transformer mTransformer;

    public RegisterPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    /**
     * 注册时获取短信验证码
     *
     * @param phone
     * @param pic_code
     */
    public void getSms(String phone, String pic_code, String client_code, final IRegisterGetSmsView iRegisterGetSmsView) {
        // The picture code and client code are sent with the phone in a single request, and no
        // separate picture-code check is made here.
        RegisterGetSmsParam registerGetSmsParam = new RegisterGetSmsParam(phone, pic_code, client_code);
        RegisterGetSmsUseCase useCase = new RegisterGetSmsUseCase(registerGetSmsParam);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterGetSmsView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                // An empty result is reported as a failure with a fixed message saying the
                // operation failed and should be retried; register and setPwd do the same.
                iRegisterGetSmsView.onFailure(new Exception("操作失败，请重试！"));
            }

            @Override
            public void onSuccess(BaseResponse o) {
                iRegisterGetSmsView.onSuccess(o);
            }
        }, mTransformer);
    }

    /**
     * @param phone    电话号码
     * @param sms_code 短信验证码
     */
    public void register(String phone, String sms_code, final IRegisterView iRegisterView) {
        // Only the phone and SMS code are sent, and the RegisterResponse returned on success is
        // handed to the view as is.
        RegisterParam registerParam = new RegisterParam(phone, sms_code);
        RegisterUseCase useCase = new RegisterUseCase(registerParam);
        useCase.execute(new FeedSubscriber<RegisterResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                iRegisterView.onFailure(new Exception("操作失败，请重试！"));
            }

            @Override
            public void onSuccess(RegisterResponse o) {
                iRegisterView.onSuccess(o);
            }
        }, mTransformer);
    }

    /**
     * 注册时设置密码
     *
     * @param phone    电话号码
     * @param password 密码
     * @param token    token
     */
    public void setPwd(String phone, String password, String token, final IRegisterPwdView iRegisterPwdView) {
        // The argument order here is phone, password, token, which differs from modifyPwd in
        // FindPassworPresenter.
        RegisterPwdParam registerPwdParam = new RegisterPwdParam(phone, password, token);
        RegisterPwdUseCase useCase = new RegisterPwdUseCase(registerPwdParam);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                iRegisterPwdView.onFailure(throwable);
            }

            @Override
            public void onEmpty() {
                iRegisterPwdView.onFailure(new Exception("操作失败，请重试！"));
            }

            @Override
            public void onSuccess(BaseResponse o) {
                // There is no null check before forwarding, so the view receives whatever response
                // the use case delivers.
                iRegisterPwdView.onSuccess(o);
            }
        }, mTransformer);
    }
}
