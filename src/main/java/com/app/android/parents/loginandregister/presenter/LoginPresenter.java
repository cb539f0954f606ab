/*
 * Drives parent login and the loading of configuration data, sending each outcome to a view. The
 * login view is fixed at construction, while the config view is passed in on each call; both
 * requests use the transformer given to the constructor.
 */
package com.app.android.parents.loginandregister.presenter;

import android.util.Log;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.loginandregister.view.IConfigView;
import com.app.android.parents.loginandregister.view.ILoginView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;
import com.app.data.auth.repository.impl.AuthRepoImpl;
import com.app.data.config.interactors.ConfigUseCase;
import com.app.data.executor.JobExecutor;
import com.app.domain.auth.AuthRepo;
import com.app.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

/**
 * desc: 登录的Presenter
 */

public class LoginPresenter {
    private Observable.Transformer mTransformer;
    private ILoginView iLoginView;
    public LoginPresenter(ILoginView iLoginView,Observable.Transformer mTransformer) {
        this.iLoginView=iLoginView;
        this.mTransformer=mTransformer;
    }
    public void parentsLogin(String phone,String pwd){
        // A new repository and use case are built on each call, so repeated logins share no state
        // inside this presenter.
        AuthRepo repo=new AuthRepoImpl();
        ParentLoginUseCase parentLoginUseCase=new ParentLoginUseCase(phone,pwd,repo);
        parentLoginUseCase.execute(new FeedSubscriber<AuthParentEntity>() {
                    // Overridden with an empty body, so the base subscriber's onCompleted is not
                    // run; the view hears only through onFailed, onEmpty or onSuccess.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        iLoginView.loginFail(e);
                    }

                    @Override
                    public void onEmpty() {
                        // Runs the base handling first, then turns the empty result into a login
                        // failure carrying an EmptyException, so the view always gets an outcome.
                        super.onEmpty();
                        iLoginView.loginFail(new EmptyException());
                    }

                    @Override
                    public void onSuccess(AuthParentEntity o) {
                        // Logs the returned entity at error level before telling the view;
                        // loginSuccess takes no argument, so the entity is not passed on.
                        Log.e("parents",o.toString());
                        iLoginView.loginSuccess();
                    }
                },
                mTransformer);
    }

    public void getConfigData(final IConfigView iConfigView) {
        ConfigUseCase useCase = new ConfigUseCase(JobExecutor.getInstance(), new MainUI());
        useCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iConfigView.onGetConfigFailed();
            }

            // Empty is handled exactly like a failure, and onGetConfigFailed receives no
            // throwable, so the cause is not passed on.
            @Override
            public void onEmpty() {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity o) {
                iConfigView.onGetConfigSuccess(o);
            }
        }, mTransformer);
    }
}
