package com.app.android.parents.collection.view;

import com.app.cmandroid.commondata.responseentity.CollectionEntity;

import java.util.List;

/**
 * Callbacks the collection presenter drives for list loading and deletion results.
 */
public interface ICollectView {

    void onGetCollectSuccess(List<CollectionEntity> collectionEntities);

    void onGetCollectFail();

    void ongetCollectEmpty();

    void onDeleteSuccess();

    void onDeleteFail();
}
