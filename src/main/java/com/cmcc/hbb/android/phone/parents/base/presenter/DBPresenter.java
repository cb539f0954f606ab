/*
 * Fires ClearAllDataFromDBUseCase for the given user id with no transformer. Its subscriber's
 * success, failure and empty handlers are all empty, so callers learn nothing about the result.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.telvavex.hbb.data.common.interactors.ClearAllDataFromDBUseCase;

public class DBPresenter {

    public DBPresenter() {
    }

    public void clearAllDataFromDB(String userId){
        new ClearAllDataFromDBUseCase(userId)
                .execute(new FeedSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onEmpty() {

                    }
                });
    }
}
