/*
 * Callbacks for a favourites screen: the list loaded, failed, came back empty, or a delete
 * succeeded or failed.
 */
package com.cmcc.hbb.android.phone.parents.collection.view;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

public interface ICollectView {

    void onGetCollectSuccess(List<CollectionEntity> collectionEntities);

    void onGetCollectFail();

    void ongetCollectEmpty();

    void onDeleteSuccess();

    void onDeleteFail();
}
