/*
 * Starts the use case that clears all data from the database and ignores the outcome. Success,
 * failure and empty results all land in empty callbacks, and no transformer is applied.
 */
package com.app.android.parents.base.presenter;

import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.common.interactors.ClearAllDataFromDBUseCase;

public class DBPresenter {

    public void clearAllDataFromDB(){
        ClearAllDataFromDBUseCase clearAllDataFromDBUseCase =
                new ClearAllDataFromDBUseCase();
        clearAllDataFromDBUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(Boolean result) {
            }
        });
    }
}
