/*
 * Use case that adds an item to the courseware collection: the constructor stores the repository
 * and request entity, and buildUseCaseObservable forwards that entity to addToCourseCollection and
 * returns its stream.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

public class AddToCourseCollectionCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private AddCollectionReqEn mParam;

    public AddToCourseCollectionCase(CoursewareRepo repo, AddCollectionReqEn param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addToCourseCollection(mParam);
    }
}
