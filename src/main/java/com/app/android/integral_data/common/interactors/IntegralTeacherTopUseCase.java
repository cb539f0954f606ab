/*
 * Use case whose Observable is the repository's getIntegralTeacherTop stream; it keeps only the
 * repository and passes no parameters.
 */
package com.app.android.integral_data.common.interactors;

import com.app.android.integral_data.common.repository.IntegralRepo;
import com.app.cmandroid.commondata.interactors.BaseUseCase;

import rx.Observable;

public class IntegralTeacherTopUseCase extends BaseUseCase {

    private IntegralRepo mRepo;

    public IntegralTeacherTopUseCase(IntegralRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.mRepo.getIntegralTeacherTop();
    }
}
