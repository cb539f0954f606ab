/*
 * Loads one family activity's details and deletes a homework entry by activity id, reporting each
 * outcome to an IFamilyDetailView. Both methods build a fresh TeachingRepoImpl and use case per
 * call, run it with the transformer stored at construction, and route the subscriber's failed,
 * empty and success callbacks to view methods.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyDetailView;
import com.telvavex.hbb.data.teaching.TeachingRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.teaching.interactors.FamilyActivityDetailCase;
import com.telvavex.hbb.domain.teaching.interactors.parent.DelHomeworkCase;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

public class FamilyDetailsPresenter {

    private IFamilyDetailView iDetailView;
    /**
     * Passed unchanged to every use case's execute call, and both requests share it.
     */
    private rx.Observable.Transformer mTransformer;

    public FamilyDetailsPresenter(IFamilyDetailView iDetailView, rx.Observable.Transformer transformer) {
        this.iDetailView = iDetailView;
        mTransformer = transformer;
    }

    /**
     * Detail lookups send the error and the empty case to separate view methods.
     */
    public void getDetails(String activityId) {
        TeachingRepoImpl repo = new TeachingRepoImpl();
        FamilyActivityDetailCase useCase = new FamilyActivityDetailCase(activityId, repo);
        useCase.execute(new FeedSubscriber<ActivityDetailEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iDetailView.onGetDetailFail(e);
            }

            @Override
            public void onEmpty() {
                iDetailView.onGetDetailEmpty();
            }

            @Override
            public void onSuccess(ActivityDetailEntity activityDetailEntity) {
                iDetailView.onGetDetailsSuccess(activityDetailEntity);
            }
        }, mTransformer);
    }

    /**
     * Deletion reports less than loading does: an error and an empty response both reach
     * deleteFail, which takes no argument, so the view cannot tell them apart.
     */
    public void deleteHomeWork(String activityId){
        TeachingRepoImpl repo = new TeachingRepoImpl();
        DelHomeworkCase useCase = new DelHomeworkCase(activityId, repo);
        useCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iDetailView.deleteFail();
            }

            @Override
            public void onEmpty() {
                iDetailView.deleteFail();
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                iDetailView.deleteSuccess();
            }
        }, mTransformer);
    }
}
