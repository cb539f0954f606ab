/*
 * Wraps BabyRepo.createBaby as a BaseUseCase; the CreateBabyParam set in the constructor is sent
 * on each build.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;

import rx.Observable;

public class CreateBabyUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private CreateBabyParam mParam;

    public CreateBabyUseCase(BabyRepo mRepo, CreateBabyParam mParam) {
        this.mRepo = mRepo;
        this.mParam = mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.createBaby(mParam);
    }
}
