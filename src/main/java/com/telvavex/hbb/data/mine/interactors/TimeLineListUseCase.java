/*
 * Fetches a page of the timeline through the timeline repository. The position marker given at
 * construction is forwarded unchanged each time the observable is built.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineListUseCase extends BaseUseCase {

    private TimeLineRepo mRepo;
    private String mMinPos;

    public TimeLineListUseCase(TimeLineRepo repo, String minPos) {
        mRepo = repo;
        mMinPos = minPos;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return mRepo.getTimeLineList(mMinPos);
    }
}
