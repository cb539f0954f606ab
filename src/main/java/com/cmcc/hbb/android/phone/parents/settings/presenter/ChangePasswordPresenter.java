/*
 * Sends an old and a new password through UpdatePasswordUseCase and reports the outcome to an
 * IChangePasswordView. Each call builds a fresh request and repository, and the caller's
 * transformer is applied to the use case's stream.
 */
package com.cmcc.hbb.android.phone.parents.settings.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.settings.view.IChangePasswordView;
import com.telvavex.hbb.data.setting.repository.SettingRepoImpl;
import com.telvavex.hbb.domain.setting.interactors.UpdatePasswordUseCase;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;

/**
 * 修改密码 presenter
 *
 */

public class ChangePasswordPresenter {

    private IChangePasswordView ichangePwdView;
    private rx.Observable.Transformer mTransformer;

    public ChangePasswordPresenter(IChangePasswordView ichangePwdView, rx.Observable.Transformer mTransformer) {
        this.ichangePwdView = ichangePwdView;
        this.mTransformer = mTransformer;
    }

    public void changePassword(String oldPwd, String newPwd) {
        PwdRequestEntity pwdRequestEntity = new PwdRequestEntity();
        pwdRequestEntity.setPassword(oldPwd);
        pwdRequestEntity.setPasswordNew(newPwd);
        // The user role is the same fixed value on every request; nothing from the caller changes
        // it.
        pwdRequestEntity.setUser_role("1");

        SettingRepoImpl settingRepo = new SettingRepoImpl();
        UpdatePasswordUseCase updatePasswordUseCase = new UpdatePasswordUseCase(pwdRequestEntity,settingRepo);
        updatePasswordUseCase.execute(new FeedSubscriber<ResponseInfo>() {
            @Override
            public void onFailed(Throwable e) {
                // A failure goes to onFail with its throwable, and a success goes to onSuccess
                // without the response content; an empty result reaches neither.
                ichangePwdView.onFail(e);
            }

            @Override
            public void onSuccess(ResponseInfo response) {
                ichangePwdView.onSuccess();
            }

            @Override
            public void onEmpty() {

            }
        },mTransformer);

    }
}
