/*
 * Loads configuration data through a new ConfigUseCase built on the shared JobExecutor instance
 * and a MainUI, and reports the result to the view passed in.
 */
package com.app.android.parents.splash.presenter;

import com.app.android.parents.base.MainUI;
import com.app.android.parents.splash.view.IConfigView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.envconfigs.entity.ConfigDataEntity;
import com.app.data.config.interactors.ConfigUseCase;
import com.app.data.executor.JobExecutor;

public class LoadingPresenter{
    public void getConfigData(final IConfigView iConfigView){
        ConfigUseCase configUseCase = new ConfigUseCase(JobExecutor.getInstance(), new MainUI());
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iConfigView.onGetConfigFailed();
            }

            // An empty result is reported the same way as an error, so the view only ever receives
            // success or failure.
            @Override
            public void onEmpty() {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity o) {
                iConfigView.onGetConfigSuccess(o);
            }
        });
    }
}
