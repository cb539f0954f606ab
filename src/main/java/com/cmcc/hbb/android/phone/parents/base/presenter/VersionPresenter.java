/*
 * Requests the latest version info through VersionUseCase and forwards the VersionEntity or the
 * error to an IVersionView; no Transformer is passed to execute.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.base.IVersionView;
import com.telvavex.hbb.data.common.interactors.VersionUseCase;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

/**
 * 版本更新检查
 */
public class VersionPresenter {

    public void getLatestVersion(final IVersionView view) {
        VersionUseCase useCase = new VersionUseCase();
        useCase.execute(new FeedSubscriber<VersionEntity>() {
            // An empty result is ignored, so the view gets neither onSuccess nor onFail.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);
            }

            @Override
            public void onSuccess(VersionEntity versionEntity) {
                view.onSuccess(versionEntity);
            }
        });
    }
}
