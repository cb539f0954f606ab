/*
 * Runs start-up requests for the parent app: client config, dynamic config, user info, and a login
 * that chains into the config load. Work begins inside the constructors, and the constructor
 * chosen decides which requests run. Every config load ends on a new thread, whether it succeeds,
 * comes back empty or fails. That thread updates unsent moment status and posts LOAD_CONFIG_FINISH
 * to the handler, which latches loadConfigFinish and calls the view's onCompleted on the handler's
 * thread.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.os.Handler;
import android.os.Message;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.parents.base.IUserInfoCallback;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.telvavex.hbb.data.auth.interactors.UserInfoLoadUseCase;
import com.telvavex.hbb.data.auth.repository.impl.AuthRepoImpl;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

/**
 * 用于进行初始化 功能的配置请求
 */

public class ConfigurationDataPresenter {
    private IConfigurationDataView mIInitDataView;
    private IUserInfoCallback mIUserInfoCallback;
    /**
     * Passed as is to every use case execute call; the constructors that take no transformer leave
     * it null.
     */
    private Observable.Transformer mTransformer;

    /**
     * Set by the first finish message and never reset, so any later message also triggers
     * onCompleted.
     */
    private boolean loadConfigFinish = false;//加载数据是否完成
    public static final int LOAD_CONFIG_FINISH = 1;
    /**
     * Built with no explicit Looper, so it binds to the thread that constructs the presenter,
     * which must have a Looper. Background threads post to it to bring completion back to that
     * thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == LOAD_CONFIG_FINISH)
                loadConfigFinish = true;
            if (loadConfigFinish) {
                mIInitDataView.onCompleted();
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Starts the config, dynamic config and user info requests at once; no IUserInfoCallback is
     * set here, so user info results are dropped.
     */
    public ConfigurationDataPresenter(IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        this.mIInitDataView = iInitDataView;
        this.mTransformer = transformer;
        getConfigData();
        getDynamicConfig();
        getUserInfo();
        // Copies the user id present at construction into the static tId used for log collection.
        ALogEntity.tId=GlobalConstants.userId;//日志采集的
    }

    public ConfigurationDataPresenter(IUserInfoCallback iUserInfoCallback, Observable.Transformer transformer) {
        this.mIUserInfoCallback = iUserInfoCallback;
        this.mTransformer = transformer;
        getUserInfo();
    }

    /**
     * Logs in without a transformer, so mTransformer stays null for the login and the config load
     * that follows it.
     */
    public ConfigurationDataPresenter(String account, String pwd, IConfigurationDataView iInitDataView) {
        this.mIInitDataView = iInitDataView;
        parentsLogin(account, pwd);
    }

    public ConfigurationDataPresenter(String account, String pwd, IConfigurationDataView iInitDataView, Observable.Transformer transformer) {
        this.mIInitDataView = iInitDataView;
        this.mTransformer = transformer;
        parentsLogin(account, pwd);
    }

    /**
     * Starts nothing; with no callback set, results of a later getUserInfo call go nowhere.
     */
    public ConfigurationDataPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     * parents login
     */
    private void parentsLogin(String account, String pwd) {
        AuthRepoImpl authRepo = new AuthRepoImpl();
        // Both failure and an empty response end in onLoginFailed; only success moves on to the
        // config load.
        new ParentLoginUseCase(account, pwd, authRepo).execute(new FeedSubscriber<AuthParentEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable e) {
                mIInitDataView.onLoginFailed(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                mIInitDataView.onLoginFailed(new EmptyException());
            }

            @Override
            public void onSuccess(AuthParentEntity authParentEntity) {
                mIInitDataView.onLoginSuccess();
                // Runs after onLoginSuccess, so the view hears login success before onCompleted.
                getConfigData();//登录成功后，初始化client_config
                ALogEntity.tId=GlobalConstants.userId;//日志采集的
            }
        }, mTransformer);
    }

    /**
     * get configuration data
     */
    private void getConfigData() {
        LogPresenter logPresenter = new LogPresenter(mTransformer);
        // Records an app-open log entry on every config load, including the one after login.
        logPresenter.saveLog("/sb/open/app");
        //get all config entity

        new ConfigUseCase().execute(new FeedSubscriber<ConfigDataEntity>() {
            // Failure and empty skip saving the config but still update moment status and signal
            // finish, so the view completes whatever the outcome.
            @Override
            public void onFailed(Throwable e) {
                updateDBDataStatus();
            }

            @Override
            public void onEmpty() {
                updateDBDataStatus();
            }

            @Override
            public void onSuccess(final ConfigDataEntity entity) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //save entity to shared
                        EnvConfigManager.saveConfigFromNet(ParentApplication.getInstance(), entity);

                        //update moment db status
                        CacheModelDBHelper.updateUnSendMomentStatus();
                        // Sent before the file cache is cleared, so onCompleted may run while
                        // clearing is still in progress.
                        handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
                        UserDataUtils.clearFileCacheData(ParentApplication.getInstance());
                    }
                }).start();
            }
        }, mTransformer);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        UserInfoLoadUseCase getUserInfoUseCase = new UserInfoLoadUseCase(new AuthRepoImpl());
        // The Boolean result is not examined: onSuccess fires the callback for true and false
        // alike. The null checks matter because only one constructor sets mIUserInfoCallback.
        getUserInfoUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (mIUserInfoCallback != null) {
                    mIUserInfoCallback.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (mIUserInfoCallback != null) {
                    mIUserInfoCallback.onFailed(e);
                }
            }
        }, mTransformer);
    }


    /**
     * update moment db status
     */
    private void updateDBDataStatus() {
        // Same completion path as a successful load, minus saving the config and clearing the file
        // cache.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CacheModelDBHelper.updateUnSendMomentStatus();
                handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
            }
        }).start();
    }

    /**
     * 获取动态配置
     */
    public void getDynamicConfig() {
        // Reads GlobalConstants.userId at call time and discards the result.
        new DynamicConfigUseCase(GlobalConstants.userId).
                execute(new FeedSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                    }
                }, mTransformer);
    }

}
