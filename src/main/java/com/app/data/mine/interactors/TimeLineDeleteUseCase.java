/*
 * Use case that deletes one timeline moment, passing the moment id given at construction to the
 * repository's detTimeLine when the base class builds the observable.
 */
package com.app.data.mine.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineDeleteUseCase extends BaseUseCase {
    private TimeLineRepo mRepo;

    private String mMomentId;

    public TimeLineDeleteUseCase(TimeLineRepo repo, String moment_id) {
        mRepo = repo;
        mMomentId = moment_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.detTimeLine(mMomentId);
    }
}
