/*
 * Use case with no input: it holds only the repository and returns that repository's
 * getIntegralMall stream as its observable.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

public class IntegralMallGetUseCase extends BaseUseCase {
    private MineRepo mRepo;

    public IntegralMallGetUseCase(MineRepo repo) {
        mRepo = repo;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralMall();
    }
}
