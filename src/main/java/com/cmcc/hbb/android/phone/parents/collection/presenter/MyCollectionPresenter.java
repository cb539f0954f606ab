/*
 * Loads the collection list through CollectionUseCase and deletes entries through
 * CollectionDeleteUseCase. Both use cases are built on the one CollectionRepoImpl made in the
 * constructor and run with the Observable.Transformer the caller passes in. getCollectionListLN
 * runs two list requests in sequence, first with isImp 1 and then with 2, so its callback can hear
 * onSuccess twice for one call.
 */
package com.cmcc.hbb.android.phone.parents.collection.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.collection.ICollectionCallback;
import com.cmcc.hbb.android.phone.parents.collection.IOptCallback;
import com.telvavex.hbb.data.mine.interactors.CollectionDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.CollectionUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;

import java.util.List;

import rx.Observable;

public class MyCollectionPresenter {

    private CollectionRepo mRepo;
    private Observable.Transformer mTransformer;

    public MyCollectionPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new CollectionRepoImpl();
    }

    /**
     * The second request (isImp 2) starts after every outcome of the first. The first result is
     * passed on only when it is non-empty, and its failure or empty result is dropped. For
     * example, if 3 items come back first, the callback gets those 3, then whatever the second
     * request yields, including its failure or empty result.
     */
    public void getCollectionListLN(final String minPos, final ICollectionCallback callback) {
        getCollectionList(1, minPos, new ICollectionCallback() {
            @Override
            public void onSuccess(List<CollectionEntity> entities) {
                if (entities.size() > 0) {
                    callback.onSuccess(entities);
                }
                getCollectionListN(minPos, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getCollectionListN(minPos, callback);
            }

            @Override
            public void onEmpty() {
                getCollectionListN(minPos, callback);
            }
        }
        );


    }

    public void getCollectionListN(String minPos, ICollectionCallback callback) {
        getCollectionList(2, minPos, callback);
    }

    /**
     * GlobalConstants.parentId is read on each call, not stored, so it must be set before this
     * runs. Each subscriber event is relayed unchanged to callback.
     */
    public void getCollectionList(int isImp, String minPos, final ICollectionCallback callback) {
        new CollectionUseCase(mRepo, GlobalConstants.parentId, minPos, isImp)
                .execute(new FeedSubscriber<List<CollectionEntity>>() {
                    @Override
                    public void onSuccess(List<CollectionEntity> entities) {
                        callback.onSuccess(entities);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        callback.onFailed(throwable);
                    }

                    @Override
                    public void onEmpty() {
                        callback.onEmpty();
                    }
                }, mTransformer);
    }

    /**
     * Only success and failure are relayed here, and the BaseResponse body is not passed on.
     */
    public void deleteCollection(String collectionId, final IOptCallback callback) {
        new CollectionDeleteUseCase(mRepo, collectionId).execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);

    }
}
