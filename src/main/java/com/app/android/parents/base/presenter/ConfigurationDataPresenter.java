/*
 * Loads start-up data. It can log the parent in first, then fetches the remote config, and for any
 * config result it resets pending moment and IM message states on a background thread before
 * reporting completion. The one-view constructor fetches config and dynamic config at once. The
 * login constructors fetch config only after login succeeds, and the transformer-only constructor
 * starts nothing. Completion reaches the view through a Handler message, so onCompleted runs on
 * the thread that created the presenter.
 */
package com.app.android.parents.base.presenter;

import android.os.Handler;
import android.os.Message;

import com.app.android.parents.ParentApplication;
import com.app.android.parents.base.IConfigurationDataView;
import com.app.android.parents.base.MainUI;
import com.app.android.parents.base.utils.UserDataUtils;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.constant.GlobalConstants;
import com.app.cmandroid.commondata.datacollector.interfaces.ALogEntity;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.cmandroid.commondata.responseentity.AuthParentEntity;
import com.app.cmandroid.envconfigs.EnvConfigManager;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;
import com.app.data.auth.repository.impl.AuthRepoImpl;
import com.app.data.common.db.ProcessingDbHelper;
import com.app.data.config.interactors.ConfigUseCase;
import com.app.data.config.interactors.DynamicConfigUseCase;
import com.app.data.executor.JobExecutor;
import com.app.data.im.db.IMMessageDBHelper;
import com.app.domain.auth.AuthRepo;
import com.app.domain.auth.interactors.ParentLoginUseCase;

import rx.Observable;

public class ConfigurationDataPresenter {

    /**
     * Receives the login and completion callbacks. The transformer-only constructor does not set
     * it.
     */
    private IConfigurationDataView mIInitDataView;
    /**
     * Passed unchanged to every execute call. The three-argument login constructor does not set
     * it, so it stays null there.
     */
    private Observable.Transformer mTransformer;

    public ConfigurationDataPresenter(IConfigurationDataView IInitDataView
            , Observable.Transformer transformer) {
        mIInitDataView = IInitDataView;
        mTransformer = transformer;
        getConfigData();
        getDynamicConfig();
        // Copies the current global user id into the log entity so that later log records carry
        // it.
        ALogEntity.tId = GlobalConstants.userId;//设置用户id
    }

    /**
     * @param username
     * @param password
     */
    public ConfigurationDataPresenter(String username, String password, IConfigurationDataView
            IInitDataView, Observable.Transformer transformer) {
        mIInitDataView = IInitDataView;
        mTransformer = transformer;
        // Config loading waits for the login success callback, so a failed login never fetches
        // config and never reaches onCompleted.
        parentsLogin(username, password);
    }

    public ConfigurationDataPresenter(String username, String password, IConfigurationDataView
            IInitDataView) {
        mIInitDataView = IInitDataView;
        parentsLogin(username, password);
    }

    /**
     * 不做任何处理
     *
     */
    public ConfigurationDataPresenter(Observable.Transformer transformer) {
        // Stores only the transformer and starts no request. getDynamicConfig is the only public
        // method this instance can usefully call.
        mTransformer = transformer;
    }

    private void parentsLogin(String username, String password) {

        AuthRepo authRepoImpl = new AuthRepoImpl();
        ParentLoginUseCase authParentUseCase =
                new ParentLoginUseCase(username, password, authRepoImpl);
        // onCompleted is left empty, so the view learns the login result only through
        // onLoginSuccess or onLoginFailed.
        authParentUseCase.execute(new FeedSubscriber<AuthParentEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onFailed(Throwable throwable) {
                mIInitDataView.onLoginFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                // An empty login response becomes an EmptyException, so the view handles it
                // through the same failure callback as an error.
                mIInitDataView.onLoginFailed(new EmptyException());
            }

            @Override
            public void onSuccess(AuthParentEntity result) {
                mIInitDataView.onLoginSuccess();
                // The view gets onLoginSuccess first and onCompleted later, once the background
                // database updates have posted their finish message.
                getConfigData();
                ALogEntity.tId = GlobalConstants.userId;//设置用户id
            }
        }, mTransformer);
    }

    /**
     * Records an app-open log entry, then fetches the remote config. On success the config is
     * saved and pending states are reset on a new thread. On failure or an empty result the states
     * are reset without saving anything.
     */
    private void getConfigData() {
        new LogPresenter(mTransformer).saveLog("/sb/open/app");
        //获取配置文件
        ConfigUseCase configUseCase = new ConfigUseCase(JobExecutor.getInstance(), new MainUI());
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                updateDBDataStatus();
            }

            @Override
            public void onEmpty() {
                updateDBDataStatus();
            }

            @Override
            public void onSuccess(final ConfigDataEntity entity) {
                // Saving the config and updating both databases run on a new plain thread, so this
                // disk work happens off the callback thread.
                Thread updateDBThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EnvConfigManager.saveConfigFromNet(ParentApplication.getInstance(),entity);
                        ProcessingDbHelper.updateUnSendMomentStatus();//更新精彩瞬间的发送状态
                        IMMessageDBHelper.updateIMMsgStatusToFailWhenProgress();//更新IM消息状态;
                        // The finish message is posted before the cache is cleared, so the view
                        // may be told loading is complete while cache files are still being
                        // deleted.
                        handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
                        //清理缓存文件
                        UserDataUtils.clearFileCacheData(ParentApplication.getInstance());
                    }
                });
                updateDBThread.start();
            }
        }, mTransformer);
    }

    /**
     * 执行线程：异步
     * 更新精彩瞬间的发送状态
     */
    private void updateDBDataStatus() {
        // Does the same status resets as the success path but skips saving config and clearing the
        // cache. It still posts the finish message, so start-up continues after a failed or empty
        // config fetch.
        Thread updateDBThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ProcessingDbHelper.updateUnSendMomentStatus();//更新精彩瞬间的发送状态
                IMMessageDBHelper.updateIMMsgStatusToFailWhenProgress();//更新IM消息状态;
                handler.sendEmptyMessage(LOAD_CONFIG_FINISH);
            }
        });
        updateDBThread.start();
    }

    /**
     * Message code posted by both background threads. The Handler turns it into the view's
     * onCompleted call.
     */
    public static final int LOAD_CONFIG_FINISH = 1;
    /**
     * Set by the first finish message and never cleared. Once it is true, the check below passes
     * for every later message.
     */
    private boolean loadConfigFinish = false;

    /**
     * Created in a field initializer with no explicit Looper, so it binds to the Looper of the
     * thread that constructs the presenter. That thread must have a Looper, and messages from the
     * worker threads are delivered back to it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_CONFIG_FINISH :
                    loadConfigFinish = true;
                    break;
            }
            if(loadConfigFinish){
                mIInitDataView.onCompleted();
            }
            // Returning false lets the Handler also run its own handleMessage, which is empty by
            // default.
            return false;
        }
    });


    /**
     * Starts the dynamic config request through the stored transformer. Every callback is empty,
     * so the result is not used here and nothing is reported to the view.
     */
    public void getDynamicConfig() {
        DynamicConfigUseCase dynamicConfigUseCase = new DynamicConfigUseCase(JobExecutor
                .getInstance(), new MainUI());
        dynamicConfigUseCase.execute(new FeedSubscriber() {
            @Override
            public void onFailed(Throwable throwable) {
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(Object result) {
            }
        }, mTransformer);
    }
}
