/*
 * Fetches pages of family activities and sends a status update for a single activity. One
 * TeachingRepoImpl made in the constructor backs all three requests, and the stored transformer is
 * passed to the two list requests. Those take a per-call IFamilyActiviyCallback instead of a
 * stored view and forward the subscriber's failed, empty and success results to it unchanged.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface.IFamilyActiviyCallback;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.data.teaching.interactors.FamilyActivityStatusUpdateUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;
import com.telvavex.hbb.domain.teaching.interactors.GetFamilyActivityListCase;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

import rx.Observable;

public class FamilyPresenter {

    private TeachingRepo mRepo;
    private rx.Observable.Transformer mTransformer;

    public FamilyPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new TeachingRepoImpl();
    }

    /**
     * Status, keyword and page go unchanged into GetFamilyActivityListCase; no paging state is
     * kept here, so the caller tracks which page to ask for.
     */
    public void getActivitiesList(final String status, String keyWord, int page, final IFamilyActiviyCallback callback) {
        GetFamilyActivityListCase familyActivityListCase = new GetFamilyActivityListCase(mRepo, status, keyWord, page);
        familyActivityListCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> familyActivityEntitys) {
                callback.onSuccess(familyActivityEntitys);
            }
        }, mTransformer);
    }

    /**
     * Differs from getActivitiesList only in passing a null status, so a status used for earlier
     * pages is not sent with later ones.
     */
    public void loadMore(String keyWord, int page, final IFamilyActiviyCallback callback) {
        GetFamilyActivityListCase familyActivityListCase = new GetFamilyActivityListCase(mRepo, null, keyWord, page);
        familyActivityListCase.execute(new FeedSubscriber<List<FamilyActivityEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                callback.onFailed(e);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<FamilyActivityEntity> familyActivityEntitys) {
                callback.onSuccess(familyActivityEntitys);
            }
        }, mTransformer);
    }

    /**
     * Runs without the transformer, and its subscriber overrides only onSuccess, which ignores the
     * result; failure and empty outcomes get whatever FeedSubscriber does by default and never
     * reach a caller.
     */
    public void updateFamilyActivityStatus(String activityId) {
        FamilyActivityStatusUpdateUseCase useCase = new FamilyActivityStatusUpdateUseCase(mRepo, activityId);
        useCase.execute(new FeedSubscriber<BaseUseCase>() {
            @Override
            public void onSuccess(BaseUseCase baseUseCase) {
                //nothing to do
            }
        });
    }


}
