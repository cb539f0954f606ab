package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * Contract for courseware data using untyped observables: add an entry, list entries with a page
 * marker or by user id alone, move one entry into the collections, and delete one entry by id.
 */
public interface CoursewareRepo {
    Observable addToCourseCollection(AddCollectionReqEn collectionReqEn);

    Observable getCoursewareListN(String userId, String minPos);

    Observable getCoursewareListL(String userId);

    Observable moveToCollection(CollectionEntity collectionEntity);

    Observable delCourseware(String collection_id);
}
