/*
 * Sends an add-to-collection request and turns its result into an ICollectionView callback. Each
 * call builds a fresh repository and use case, runs it with the transformer given at construction,
 * and maps the feed subscriber's failed, empty and success paths to either onFail or onSuccess on
 * the view.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.parents.classmoment.view.ICollectionView;
import com.telvavex.hbb.data.mine.interactors.AddCollectionUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import rx.Observable;

public class CollectionPresenter {

    /**
     * Passed unchanged to the use case on every call; the presenter adds nothing to the stream
     * itself.
     */
    private Observable.Transformer mTransformer;

    public CollectionPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void addToCollection(AddCollectionReqEn requestEntity, final ICollectionView collectionView) {

        CollectionRepoImpl collectionRepo = new CollectionRepoImpl();
        AddCollectionUseCase addCollectionUseCase = new AddCollectionUseCase(requestEntity, collectionRepo);
        addCollectionUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                // A failed request hands the original throwable to the view.
                collectionView.onFail(e);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                collectionView.onFail(new EmptyException());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // Only return_code 0 counts as success; any other code, e.g. 1, is reported as an
                // EmptyException, the same as an empty response.
                if(responseEntity.getReturn_code() == 0){
                    collectionView.onSuccess();
                }else{
                    collectionView.onFail(new EmptyException());
                }
            }
        }, mTransformer);
    }
}
