/*
 * Wraps BabyRepo.getNewest as a BaseUseCase; it takes no parameters beyond the repository.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

@Deprecated
public class NewestUseCase extends BaseUseCase {

    private BabyRepo mRepo;

    public NewestUseCase(BabyRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getNewest();
    }
}
