/*
 * Use case that loads the timeline list, handing the stored minPos cursor unchanged to the
 * repository's getTimeLineList whenever the base class builds the observable.
 */
package com.app.data.mine.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.mine.repository.TimeLineRepo;

import rx.Observable;

public class TimeLineListUseCase extends BaseUseCase {
    private TimeLineRepo mRepo;

    private String mMinPos;

    public TimeLineListUseCase(TimeLineRepo timeLineRepo, String minPos) {
        mRepo = timeLineRepo;
        mMinPos = minPos;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTimeLineList(mMinPos);
    }
}
