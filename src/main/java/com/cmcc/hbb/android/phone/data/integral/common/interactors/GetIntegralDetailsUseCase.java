/*
 * Exposes the repository's teacher points detail request as a use case; the parameter map is
 * captured once in the constructor and passed unchanged to getIntegralDetailsN each time the
 * Observable is built.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import java.util.Map;

import rx.Observable;

/**
 * @describe 获取老师积分账户明细信息接口
 */

public class GetIntegralDetailsUseCase extends BaseUseCase{

    private IntegralRepo mRepo;
    private Map<String, String> mParams;

    public GetIntegralDetailsUseCase(IntegralRepo repo, Map<String, String> params) {
        mRepo = repo;
        mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralDetailsN(mParams);
    }
}
