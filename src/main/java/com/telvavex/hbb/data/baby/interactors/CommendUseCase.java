/*
 * Wraps BabyRepo.getCommend as a BaseUseCase, passing the string-to-integer parameter map given at
 * construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import java.util.Map;

import rx.Observable;

public class CommendUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private Map<String, Integer> mParams;

    public CommendUseCase(BabyRepo mRepo, Map<String, Integer> mParams) {
        this.mRepo = mRepo;
        this.mParams = mParams;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getCommend(mParams);
    }
}
