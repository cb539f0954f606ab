/*
 * Wraps BabyRepo.delGrowupTimeline, removing the timeline moment whose id is given to the
 * constructor.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class DelGrowupTimelineUseCase extends BaseUseCase {
    public DelGrowupTimelineUseCase(BabyRepo mRepo, String mMomentId) {
        this.mRepo = mRepo;
        this.mMomentId = mMomentId;
    }

    private BabyRepo mRepo;
    private String mMomentId;

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.delGrowupTimeline(mMomentId);
    }
}
