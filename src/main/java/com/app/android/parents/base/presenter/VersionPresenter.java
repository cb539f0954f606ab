/*
 * Looks up the latest version for a package name and forwards either the result or the error to
 * the view. No transformer is passed to execute.
 */
package com.app.android.parents.base.presenter;

import com.app.android.parents.base.IVersionView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.common.interactors.VersionUseCase;
import com.app.data.common.responseentity.VersionEntity;

public class VersionPresenter {

    public void getLatestVersion(String packageName, final IVersionView iVersionView){
        VersionUseCase versionUseCase = new VersionUseCase(packageName);
        versionUseCase.execute(new FeedSubscriber<VersionEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iVersionView.onFail(throwable);
            }

            // An empty result calls neither onSuccess nor onFail, so the view gets no callback in
            // that case.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(VersionEntity result) {
                iVersionView.onSuccess(result);
            }
        });
    }
}
