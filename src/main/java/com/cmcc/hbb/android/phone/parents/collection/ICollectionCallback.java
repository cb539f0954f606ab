/*
 * Callback for loading collection entries: a result list, a failure cause, or no results.
 */
package com.cmcc.hbb.android.phone.parents.collection;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

public interface ICollectionCallback {

    void onSuccess(List<CollectionEntity> collectionEntityList);

    void onFailed(Throwable e);

    void onEmpty();

}
