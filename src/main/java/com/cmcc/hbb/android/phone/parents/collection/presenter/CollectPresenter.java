/*
 * Loads collection entries page by page and deletes entries, passing each outcome to an
 * ICollectView. Each call builds a fresh repository and use case and runs it through the
 * transformer given to the constructor.
 */
package com.cmcc.hbb.android.phone.parents.collection.presenter;

import com.cmcc.hbb.android.phone.parents.collection.view.ICollectView;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.collection.CollectionRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.collection.interactors.DelCollectionUseCase;
import com.telvavex.hbb.domain.collection.interactors.GetCollectionListUseCase;

import java.util.List;

import rx.Observable;

public class CollectPresenter {
    private ICollectView iCollectView;
    /**
     * Raw transformer applied to both use cases, typically to bind them to a screen's lifecycle.
     */
    private Observable.Transformer mTransformer;

    public CollectPresenter(ICollectView view, Observable.Transformer transformer) {
        iCollectView = view;
        mTransformer = transformer;
    }

    /**
     * Passes lastMessageId as the paging cursor, along with the fixed string "10" and null for the
     * second argument; failure, an empty result and data each map to a separate view callback.
     */
    public void getCollectList(String lastMessageId) {
        GetCollectionListUseCase collectionListUseCase = new GetCollectionListUseCase(
                new CollectionRepoImpl(), null, lastMessageId, "10");
        collectionListUseCase.execute(new FeedSubscriber<List<CollectionEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                iCollectView.onGetCollectFail();
            }

            @Override
            public void onEmpty() {
                iCollectView.ongetCollectEmpty();
            }

            @Override
            public void onSuccess(List<CollectionEntity> collectionEntities) {
                iCollectView.onGetCollectSuccess(collectionEntities);
            }
        }, mTransformer);
    }

    public void deleteCollect(String id) {
        DelCollectionUseCase delCollectionUseCase = new DelCollectionUseCase(id, new CollectionRepoImpl());
        delCollectionUseCase.execute(new FeedSubscriber<ResponseEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iCollectView.onDeleteFail();
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                // A delivered response is not enough: only return code 0 counts as a success, and
                // any other code reports the same failure as a network error.
                if (responseEntity.getReturn_code() == 0) {
                    iCollectView.onDeleteSuccess();
                } else {
                    iCollectView.onDeleteFail();
                }
            }
        }, mTransformer);
    }
}
