/*
 * Turns the repository's parent ranking request into a use case: the repository given to the
 * constructor supplies the Observable, and buildUseCaseObservable returns it without any
 * transformation.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/**
 * @describe 家长积分排行
 */

public class IntegralParentTopUseCase extends BaseUseCase{

    private IntegralRepo mRepo;

    public IntegralParentTopUseCase(IntegralRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralParentTop();
    }
}
