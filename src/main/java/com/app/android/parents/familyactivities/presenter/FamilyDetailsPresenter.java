/*
 * Loads one family activity's details and deletes a homework entry, passing each outcome to an
 * IFamilyDetailView. Each method builds a fresh TeachingRepoImpl and a use case, then runs it with
 * a FeedSubscriber. The subscriber's three callbacks map failure, empty and success onto view
 * calls. Both methods share the view and the transformer set once in the constructor, and the
 * transformer is applied to every stream they start.
 */
package com.app.android.parents.familyactivities.presenter;

import com.app.android.parents.familyactivities.view.IFamilyDetailView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.data.teaching.TeachingRepoImpl;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.teaching.TeachingRepo;
import com.app.domain.teaching.interactors.FamilyActivityDetailCase;
import com.app.domain.teaching.interactors.parent.DelHomeworkCase;
import com.app.domain.teaching.responseentity.ActivityDetailEntity;

import rx.Observable;

public class FamilyDetailsPresenter {
    private IFamilyDetailView iDetailView;
    /**
     * Whatever transformer the caller supplies is handed to each use case's execute call, so it
     * shapes both the details stream and the delete stream.
     */
    private Observable.Transformer mTransformer;

    public FamilyDetailsPresenter(IFamilyDetailView iView, Observable.Transformer transformer) {
        this.iDetailView = iView;
        this.mTransformer = transformer;
    }

    public void getDetails(String activity_id) {
        TeachingRepo repo = new TeachingRepoImpl();
        FamilyActivityDetailCase usercase = new FamilyActivityDetailCase(activity_id, repo);
        usercase.execute(new FeedSubscriber<ActivityDetailEntity>() {
            @Override
            public void onFailed(Throwable t) {
                // Only the message text reaches the view; getMessage() can be null, and the view
                // then receives null as is.
                t.printStackTrace();
                iDetailView.onGetDetailFail(t.getMessage());
            }

            @Override
            public void onEmpty() {
                iDetailView.onGetDetailEmpty();
            }

            @Override
            public void onSuccess(ActivityDetailEntity detailEntity) {
                iDetailView.onGetDetailsSuccess(detailEntity);
            }
        }, mTransformer);
    }

    public void deleteHomeWork(String homework_id) {
        TeachingRepo repo = new TeachingRepoImpl();
        DelHomeworkCase homeworkCase = new DelHomeworkCase(homework_id, repo);
        homeworkCase.execute(new FeedSubscriber<ResponseEntity>() {

            @Override
            public void onFailed(Throwable throwable) {
                // Deletion sends both failure and an empty result to deleteFail and drops the
                // throwable, so the view cannot tell the two cases apart.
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
