/*
 * Builds a CollectionApi implementation per instance from the shared JSON adapter and exposes it
 * through a getter.
 */
package com.telvavex.hbb.data.collection.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;

public class CollectionApiClient {

    private CollectionApi collectionApi;

    public CollectionApiClient() {

        collectionApi = RestAdapterBuilder.restJsonAdapter().create(CollectionApi.class);
    }

    public CollectionApi getCollectionApi() {
        return collectionApi;
    }
}
