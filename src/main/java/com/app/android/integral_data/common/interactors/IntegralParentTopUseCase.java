/*
 * Use case whose Observable is the repository's getIntegralParentTop stream; it holds only the
 * repository and adds no parameters or changes.
 */
package com.app.android.integral_data.common.interactors;

import com.app.android.integral_data.common.repository.IntegralRepo;
import com.app.cmandroid.commondata.interactors.BaseUseCase;

import rx.Observable;

public class IntegralParentTopUseCase extends BaseUseCase {

    private IntegralRepo mRepo;

    public IntegralParentTopUseCase(IntegralRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mRepo.getIntegralParentTop();
    }
}
