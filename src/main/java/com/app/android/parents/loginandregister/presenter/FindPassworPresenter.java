/*
 * Runs the password-recovery requests: checking a picture code, checking whether a phone is
 * registered, requesting and checking an SMS code, and setting a new password. Each public method
 * builds a request parameter object, wraps it in a newly created use case, and executes it with an
 * anonymous FeedSubscriber and the transformer given at construction. Results go to the view
 * passed into that call rather than to a stored view, so one presenter can serve several screens.
 * Every failure is forwarded to the view, a non-null success is forwarded, and an empty result
 * reaches no view callback at all.
 */
package com.app.android.parents.loginandregister.presenter;

import com.app.android.parents.loginandregister.view.ICheckPhoneView;
import com.app.android.parents.loginandregister.view.ICheckPicView;
import com.app.android.parents.loginandregister.view.ICheckSmsView;
import com.app.android.parents.loginandregister.view.IGetSmsView;
import com.app.android.parents.loginandregister.view.IModifyPwdView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.responseentity.BaseResponse;
import com.app.data.auth.interactors.CheckPhoneUseCase;
import com.app.data.auth.interactors.CheckPicUseCase;
import com.app.data.auth.interactors.CheckSmsUseCase;
import com.app.data.auth.interactors.GetSmsUseCase;
import com.app.data.auth.interactors.ModifyPwdUseCase;
import com.app.data.auth.requestentity.CheckPhoneParam;
import com.app.data.auth.requestentity.CheckPicParam;
import com.app.data.auth.requestentity.CheckSmsParam;
import com.app.data.auth.requestentity.FindSmsParam;
import com.app.data.auth.requestentity.ModifyPwdParam;
import com.app.data.auth.responseentity.CheckPicResponse;
import com.app.data.auth.responseentity.CheckSmsResponse;

import rx.Observable;

public class FindPassworPresenter {
    /**
     * Applied to every use case execution in this class; it is the only state the presenter keeps,
     * so calls share nothing else.
     */
    private Observable.Transformer mTransformer;

    public FindPassworPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    /**
     * 校验图片验证码
     *
     * @param client_code 客户端标识
     * @param pic_code    图片验证码
     * @param view
     */
    public void checkPic(String client_code, String pic_code, final ICheckPicView view) {
        CheckPicParam checkPicParam = new CheckPicParam(client_code, pic_code);
        CheckPicUseCase checkPicUseCase = new CheckPicUseCase(checkPicParam);
        // A new use case is made on each call, so two checkPic calls run as separate
        // subscriptions, and nothing in this class cancels an earlier one.
        checkPicUseCase.execute(new FeedSubscriber<CheckPicResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyP(throwable);
            }

            // Left blank in every method of this class: an empty result produces neither a success
            // nor a failure callback, so a view waiting on either one hears nothing.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(CheckPicResponse checkPicResponse) {
                // Because of the null check, a null response is dropped silently instead of
                // reaching the view.
                if (checkPicResponse != null) {
                    view.onSuccessCheckVerifyP(checkPicResponse);
                }
            }
        }, mTransformer);
    }

    /**
     * 判断手机是否注册
     *
     * @param phone
     * @param view
     */
    public void checkPhone(String phone, final ICheckPhoneView view) {
        CheckPhoneParam checkPhoneParam = new CheckPhoneParam(phone);
        CheckPhoneUseCase checkPhoneUseCase = new CheckPhoneUseCase(checkPhoneParam);
        // The view gets the bare BaseResponse and reads the answer from it; this presenter does
        // not interpret the result.
        checkPhoneUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse smsResponse) {
                if (smsResponse != null) {
                    view.onSuccess(smsResponse);
                }

            }
        }, mTransformer);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param token
     * @param client_code
     * @param view
     */
    public void getSms(String phone, String token, String client_code, final IGetSmsView view) {
        // The request object is a FindSmsParam built from phone, token and client code;
        // RegisterPresenter.getSms sends a different parameter type for its SMS request.
        FindSmsParam getSmsParam = new FindSmsParam(phone, token, client_code);
        GetSmsUseCase getSmsUseCase = new GetSmsUseCase(getSmsParam);
        getSmsUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInGetVerifyN(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse getSmsResponse) {
                if (getSmsResponse != null) {
                    view.onSuccessInGetVerifyN(getSmsResponse);
                }
            }
        }, mTransformer);
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param verifyCode
     * @param view
     */
    public void checkSms(String phone, String verifyCode, final ICheckSmsView view) {
        CheckSmsParam checkSmsParam = new CheckSmsParam(phone, verifyCode);
        CheckSmsUseCase checkSmsUseCase = new CheckSmsUseCase(checkSmsParam);
        // Its response type is CheckSmsResponse rather than BaseResponse, so the view receives
        // that typed object on success.
        checkSmsUseCase.execute(new FeedSubscriber<CheckSmsResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyN(throwable);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(CheckSmsResponse checkSmsResponse) {
                if (checkSmsResponse != null) {
                    view.onSuccessCheckVerifyN(checkSmsResponse);
                }
            }
        }, mTransformer);
    }

    /**
     * 修改密码
     *
     * @param token
     * @param phone
     * @param passwordNew
     * @param view
     */
    public void modifyPwd(String token, String phone, String passwordNew, final IModifyPwdView view) {
        // Token, phone and new password go out together in one ModifyPwdParam; the argument order
        // here puts the token first, unlike the phone-first order of the other methods.
        ModifyPwdParam modifyPwdParam = new ModifyPwdParam(token, phone, passwordNew);
        ModifyPwdUseCase modifyPwdUseCase = new ModifyPwdUseCase(modifyPwdParam);
        modifyPwdUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {

                view.onFail(throwable);

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse modifyPasswordResponse) {
                if (modifyPasswordResponse != null) {
                    view.onSuccess(modifyPasswordResponse);
                }
            }
        }, mTransformer);
    }
}
