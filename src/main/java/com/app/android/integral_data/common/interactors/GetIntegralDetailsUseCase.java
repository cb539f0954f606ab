/*
 * Use case for fetching integral details. The repository and the request parameter map are fixed
 * at construction. When the base class builds the use case, it hands back the repository's
 * getIntegralDetailsN Observable unchanged.
 */
package com.app.android.integral_data.common.interactors;

import com.app.android.integral_data.common.repository.IntegralRepo;
import com.app.cmandroid.commondata.interactors.BaseUseCase;

import java.util.Map;

import rx.Observable;

public class GetIntegralDetailsUseCase extends BaseUseCase {

    private IntegralRepo mRepo;

    private Map<String, String> mParams;

    public GetIntegralDetailsUseCase(IntegralRepo repo, Map<String, String> params) {
        this.mRepo = repo;
        this.mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The map given to the constructor goes to the repository as the same reference, not a
        // copy.
        return mRepo.getIntegralDetailsN(mParams);
    }
}
