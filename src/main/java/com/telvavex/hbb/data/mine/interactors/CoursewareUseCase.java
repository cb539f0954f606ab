/*
 * Use case that loads a user's courseware list through one of two repository calls, picked by the
 * mDataFrom flag given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

public class CoursewareUseCase extends BaseUseCase {
    private CoursewareRepo mRepo;
    private String user_id;
    private int mDataFrom;
    private String minPos;

    public CoursewareUseCase(CoursewareRepo repo, String id, String min, int from) {
        mRepo = repo;
        user_id = id;
        minPos = min;
        mDataFrom = from;
    }

    @Override protected Observable buildUseCaseObservable() {
        // Only a flag of 1 selects getCoursewareListL, which takes just the user id; every other
        // value uses getCoursewareListN with the user id and minPos.
        if (mDataFrom == 1) {
            return mRepo.getCoursewareListL(user_id);
        } else {
            return mRepo.getCoursewareListN(user_id, minPos);
        }
    }
}
