/*
 * Use case for the task list. It picks one of two repository methods by the dataFrom value fixed
 * at construction, and returns that method's Observable.
 */
package com.app.android.integral_data.common.interactors;

import com.app.android.integral_data.common.repository.IntegralRepo;
import com.app.cmandroid.commondata.interactors.BaseUseCase;

import rx.Observable;

public class IntegralTasksGetUseCase extends BaseUseCase {

    private IntegralRepo mRepo;

    private int mDataFrom;

    public IntegralTasksGetUseCase(IntegralRepo repo, int dataFrom) {
        this.mRepo = repo;
        this.mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only dataFrom == 1 selects getIntegralTasksL; any other value, for example 0 or 2, falls
        // through to getIntegralTasksN.
        return (mDataFrom == 1) ? this.mRepo.getIntegralTasksL() : this.mRepo.getIntegralTasksN();
    }
}
