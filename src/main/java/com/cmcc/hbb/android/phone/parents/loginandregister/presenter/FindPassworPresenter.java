/*
 * Runs the password-recovery steps as separate asynchronous calls: check a picture code, check a
 * phone account, request an SMS code, check that code, and set a new password. Each method builds
 * a parameter object, passes it to a use case, and calls execute with a FeedSubscriber and the
 * shared transformer. Results go back to the view passed into that call. Failures reach the view's
 * failure callback, and non-null responses reach its success callback. Empty and null results
 * produce no callback at all. The presenter keeps no progress between calls, so the caller decides
 * the order of the steps.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPicView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IGetSmsView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IModifyPwdView;
import com.telvavex.hbb.data.auth.interactors.CheckPhoneUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckPicUseCase;
import com.telvavex.hbb.data.auth.interactors.CheckSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.GetSmsUseCase;
import com.telvavex.hbb.data.auth.interactors.ModifyPwdUseCase;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

import rx.Observable;

public class FindPassworPresenter {
    /**
     * The same transformer is applied to every request made by this presenter. Any thread
     * switching or lifecycle handling it adds is set by whoever constructs the presenter.
     */
    private Observable.Transformer mTransformer;

    public FindPassworPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    //验证图片验证码
    public void checkPic(String phone,String picCode,final ICheckPicView view){
        CheckPicParam checkPicParam = new CheckPicParam(phone,picCode);
        // execute receives the subscriber and the transformer. The result comes back later through
        // the overridden callbacks, not as a return value.
        new CheckPicUseCase(checkPicParam).execute(new FeedSubscriber<CheckPicResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyP(throwable);
            }

            @Override
            public void onSuccess(CheckPicResponse response) {
                // A null response is dropped silently, so the view hears nothing, just as with
                // onEmpty below.
                if (response != null) {
                    view.onSuccessCheckVerifyP(response);
                }
            }

            // An empty body means an empty result gives the view no success or failure call. A
            // caller waiting to hide a progress indicator must handle that itself.
            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    //验证手机号
    public void checkPhone(String uid, final ICheckPhoneView view){
        // The phone check sends only uid, and its result is the plain BaseResponse passed through
        // unchanged.
        CheckPhoneParam checkPhoneParam = new CheckPhoneParam(uid);
        new CheckPhoneUseCase(checkPhoneParam).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    view.onSuccess(response);
                }
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    //获取短信验证码
    public void getSms(String phone, String picCode, String verifyId,final IGetSmsView view) {
        // One FindSmsParam carries the phone, the picture code and verifyId together, so the SMS
        // request depends on values from the picture step.
        FindSmsParam findSmsParam = new FindSmsParam(phone,picCode,verifyId);
        new GetSmsUseCase(findSmsParam).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInGetVerifyN(throwable);
            }

            @Override
            public void onSuccess(BaseResponse t) {
                if (t != null) {
                    view.onSuccessInGetVerifyN(t);

                }
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    //验证短信验证码
    public void checkSms(String uid,String smsCode,final ICheckSmsView view){
        // The SMS check is keyed by uid rather than by phone. Its CheckSmsResponse is passed
        // through without being inspected.
        CheckSmsParam checkSmsParam = new CheckSmsParam(uid,smsCode);
        new CheckSmsUseCase(checkSmsParam).execute(new FeedSubscriber<CheckSmsResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFailInCheckVerifyN(throwable);
            }

            @Override
            public void onSuccess(CheckSmsResponse response) {
                if (response != null) {
                    view.onSuccessCheckVerifyN(response);
                }
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    //找回密码
    public void modifyPwd(String phone,String smsCode,String password,final IModifyPwdView view){
        // The reset request sends the SMS code again together with the new password. It does not
        // reuse any result from checkSms, because the presenter keeps nothing between calls.
        ModifyPwdParam modifyPwdParam = new ModifyPwdParam(phone,smsCode,password);
        new ModifyPwdUseCase(modifyPwdParam).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    view.onSuccess(response);
                }
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }
}
