/*
 * Fetches the points task list from one of two repository methods, chosen by an int flag fixed at
 * construction.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/**
 * @describe 获取积分任务列表
 */

public class IntegralTasksGetUseCase extends BaseUseCase{

    private IntegralRepo mRepo;
    private int mDataFrom;

    public IntegralTasksGetUseCase(IntegralRepo repo, int dataFrom) {
        this.mRepo = repo;
        this.mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only the exact value 1 selects getIntegralTasksL; 0, 2, negative numbers or any other
        // value fall through to getIntegralTasksN.
        if (1 == mDataFrom){
            return mRepo.getIntegralTasksL();
        }else {
            return mRepo.getIntegralTasksN();
        }
    }
}
