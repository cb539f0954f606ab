/*
 * Wraps a HomeAggregationRepo and one moment id, and builds its observable by asking the
 * repository's findOne for that id.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

public class FindOneUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;

    private String mMomentId;

    public FindOneUseCase(HomeAggregationRepo repo,
                          String momentId) {

        mRepo = repo;
        mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build uses the moment id fixed at construction.
        return mRepo.findOne(mMomentId);
    }

}
