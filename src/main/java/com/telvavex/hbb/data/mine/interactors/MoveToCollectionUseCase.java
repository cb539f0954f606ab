/*
 * Use case that moves a courseware entity into the collection: it passes the entity captured at
 * construction to the repository's moveToCollection and returns that stream unchanged.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

public class MoveToCollectionUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private CollectionEntity mEntity;

    public MoveToCollectionUseCase(CoursewareRepo repo, CollectionEntity param) {
        mRepo = repo;
        mEntity = param;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.moveToCollection(mEntity);
    }
}
