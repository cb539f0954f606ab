/*
 * Wraps BabyRepo.getMoments as a BaseUseCase; the ClassGroupParam set in the constructor is sent
 * on each build.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;

import rx.Observable;

public class MomentsUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private ClassGroupParam mParam;

    public MomentsUseCase(BabyRepo mRepo, ClassGroupParam mParam) {
        this.mRepo = mRepo;
        this.mParam = mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMoments(mParam);
    }
}
