/*
 * Wraps a HomeAggregationRepo and a HomeAggregationDelParam supplied at construction, and builds
 * its observable from the repository's deleteData call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;

import rx.Observable;

public class AggregationDelUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private HomeAggregationDelParam mParam;

    public AggregationDelUseCase(HomeAggregationRepo repo, HomeAggregationDelParam param) {

        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build passes the same stored parameter object to the repository.
        return mRepo.deleteData(mParam);
    }

}
