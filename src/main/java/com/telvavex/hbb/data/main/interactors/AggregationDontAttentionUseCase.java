/*
 * Wraps a HomeAggregationRepo and a DontAttentionParam supplied at construction, and builds its
 * observable from the repository's dontAttention call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;

import rx.Observable;

public class AggregationDontAttentionUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private DontAttentionParam mParam;

    public AggregationDontAttentionUseCase(HomeAggregationRepo repo, DontAttentionParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build passes the same stored parameter object to the repository.
        return mRepo.dontAttention(mParam);
    }

}
