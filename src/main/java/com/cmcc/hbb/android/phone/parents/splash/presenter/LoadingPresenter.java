/*
 * Fetches configuration data through ConfigUseCase once per getConfigData call and reports the
 * result to the given IConfigView. A success passes the loaded entity on, while a failure and an
 * empty result both call onGetConfigFailed, so the view cannot tell those two apart.
 */
package com.cmcc.hbb.android.phone.parents.splash.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.parents.splash.view.IConfigView;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;

/**
 * Class LoadingPresenter
 * <p>
 * Description:加载逻辑
 */

public class LoadingPresenter {

    public void getConfigData(final IConfigView iConfigView) {
        new ConfigUseCase().execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onEmpty() {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity entity) {
                iConfigView.onGetConfigSuccess(entity);

            }
        });
    }

}
