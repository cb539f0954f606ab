/*
 * Wraps a HomeAggregationRepo and a HomeAggregationDelByBusinessIdParam supplied at construction,
 * and builds its observable by delegating to the repository's delete-by-business-id call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;

import rx.Observable;

public class AggregationDelByBusinessIdUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private HomeAggregationDelByBusinessIdParam mParam;

    public AggregationDelByBusinessIdUseCase(HomeAggregationRepo repo, HomeAggregationDelByBusinessIdParam param) {

        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build reuses the same parameter object given to the constructor.
        return mRepo.deleteDataByBusinessId(mParam);
    }

}
