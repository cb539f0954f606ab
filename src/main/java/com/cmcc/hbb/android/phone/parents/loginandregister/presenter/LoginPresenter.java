/*
 * Logs a parent in and fetches app configuration, reporting each outcome to view callbacks.
 * parentsLogin reports to the ILoginView given at construction, while getConfigData reports to the
 * view passed into each call. Both apply the shared transformer. In both methods an empty result
 * is reported as a failure.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.IConfigView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ILoginView;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

public class LoginPresenter {

    private Observable.Transformer mTransformer;
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView, Observable.Transformer mTransformer) {
        this.iLoginView = iLoginView;
        this.mTransformer = mTransformer;
    }

    public void parentsLogin(String uid, String password){
        // A new repository is created on every login call, so nothing is cached between attempts.
        AuthRepoImpl authApi = new AuthRepoImpl();
        ParentLoginUseCase loginUseCase = new ParentLoginUseCase(uid,password,authApi);
        loginUseCase.execute(new FeedSubscriber<AuthParentEntity>() {
            @Override
            public void onFailed(Throwable t) {
                iLoginView.loginFail(t);
            }

            // This body is empty and does not call super, so nothing beyond this override runs on
            // completion.
            @Override
            public void onCompleted() {

            }

            // The base handling runs first. The view then gets an EmptyException, so an empty
            // login result reaches loginFail just like an error.
            @Override
            public void onEmpty() {
                super.onEmpty();
                iLoginView.loginFail(new EmptyException());
            }

            @Override
            public void onSuccess(AuthParentEntity authParentEntity) {
                // The whole returned entity is written to the log before success is reported. The
                // view is told only that login succeeded, not what was returned.
                Log.e("parents",authParentEntity.toString());
                iLoginView.loginSuccess();
            }
        }, mTransformer);
    }

    public void getConfigData(final IConfigView iConfigView) {
        ConfigUseCase configUseCase = new ConfigUseCase();
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable t) {
                iConfigView.onGetConfigFailed();
            }

            // An error and an empty result both call the same onGetConfigFailed, so the view
            // cannot tell them apart.
            @Override
            public void onEmpty() {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity response) {
                iConfigView.onGetConfigSuccess(response);
            }
        }, mTransformer);
    }
}
