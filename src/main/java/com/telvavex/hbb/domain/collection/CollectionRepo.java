/*
 * Declares collection operations as Rx Observables: two add variants taking the same
 * AddCollectionReqEn, a list read paged by String max_pos, min_pos and count, and a delete by
 * String id.
 */
package com.telvavex.hbb.domain.collection;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import java.util.List;

import rx.Observable;

public interface CollectionRepo {
    Observable addOneCollection(AddCollectionReqEn requestEntity);

    Observable addToCourseCollection(AddCollectionReqEn requestEntity);

    Observable<List<CollectionEntity>> getCollectionList(String max_pos, String min_pos, String count);

    Observable deleteOneCollection(String id);
}
