/*
 * Use case that deletes one courseware entry by passing the constructor's id to delCourseware and
 * returning the repository's stream.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

public class CoursewareDeleteUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private String collection_id;

    public CoursewareDeleteUseCase(CoursewareRepo repo, String id) {
        mRepo = repo;
        collection_id = id;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.delCourseware(collection_id);
    }
}
