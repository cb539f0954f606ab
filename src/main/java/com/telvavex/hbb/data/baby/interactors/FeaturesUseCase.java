/*
 * Wraps BabyRepo.getFeaturesByParents as a BaseUseCase, passing the parameter map given at
 * construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import java.util.Map;

import rx.Observable;

@Deprecated
public class FeaturesUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private Map<String, Integer> mParams;

    public FeaturesUseCase(BabyRepo mRepo, Map<String, Integer> mParams) {
        this.mRepo = mRepo;
        this.mParams = mParams;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getFeaturesByParents(mParams);
    }
}
