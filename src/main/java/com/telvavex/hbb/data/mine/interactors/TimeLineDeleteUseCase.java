/*
 * Deletes one timeline moment by id through the timeline repository. The id given at construction
 * is passed unchanged to the repository's detTimeLine call when the observable is built.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineDeleteUseCase extends BaseUseCase {

    private TimeLineRepo mRepo;
    private String mMomentId;

    public TimeLineDeleteUseCase(TimeLineRepo repo, String momentId) {
        mRepo = repo;
        mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mRepo.detTimeLine(mMomentId);
    }
}
