/*
 * Submits an add-to-collection request and reports the result to an ICollectionView. Each
 * addToCollection call builds a fresh repository and use case, then runs the use case with the
 * transformer given at construction. Failures, empty results and non-zero return codes all reach
 * the view as onFail; only a return code of 0 reaches onSuccess.
 */
package com.app.android.parents.classmoment.presenter;

import com.app.android.parents.classmoment.view.ICollectionView;
import com.app.cmandroid.commondata.FeedSubscriber;
import com.app.cmandroid.commondata.exception.EmptyException;
import com.app.data.collection.CollectionRepoImpl;
import com.app.domain.classmoment.models.ResponseEntity;
import com.app.domain.collection.CollectionRepo;
import com.app.domain.collection.interactors.AddCollectionUseCase;
import com.app.domain.collection.requestentity.AddCollectionReqEn;

import rx.Observable;

public class CollectionPresenter {

    /**
     * Raw Rx transformer handed unchanged to every use-case execution, so the creator of the
     * presenter decides what it applies to the stream.
     */
    private Observable.Transformer mTransformer;

    public CollectionPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * The view is passed per call rather than stored, so one presenter can serve several requests,
     * each reporting to its own view.
     */
    public void addToCollection(AddCollectionReqEn collectionReqEn, final ICollectionView iCollectionView) {
        CollectionRepo repo = new CollectionRepoImpl();
        AddCollectionUseCase interactor = new AddCollectionUseCase(collectionReqEn, repo);
        interactor.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailed(Throwable throwable) {
                iCollectionView.onFail(throwable);
            }

            @Override
            public void onEmpty() {
                // The base subscriber's empty handling runs first; the view then sees an empty
                // result as a failure carrying EmptyException.
                super.onEmpty();
                iCollectionView.onFail(new EmptyException());
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // A delivered response counts as success only when its return code is exactly 0;
                // any other code, for example 1, is reported as EmptyException rather than a
                // specific error.
                if (responseEntity.getReturn_code() == 0) {
                    iCollectionView.onSuccess();
                } else {
                    iCollectionView.onFail(new EmptyException());
                }
            }
        }, mTransformer);
    }
}
