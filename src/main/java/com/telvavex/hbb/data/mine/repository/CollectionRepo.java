/*
 * Contract for collection data using untyped observables: add one entry, list entries with a page
 * marker or by user id alone, and delete one entry by id.
 */
package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

public interface CollectionRepo {

    Observable addOneCollection(AddCollectionReqEn addCollectionReqEn);

    Observable getCollectionListN(String user_id, String min_pos);

    Observable getCollectionListL(String userId);

    Observable delCollection(String collection_id);
}
