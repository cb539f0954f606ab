/*
 * Wraps BabyRepo.getTaskSign, passing the sign_date string given at construction unchanged to the
 * repository.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class TaskSignGetUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private String sign_date;
    public TaskSignGetUseCase(BabyRepo mRepo, String sign_date){
        this.mRepo=mRepo;
        this.sign_date=sign_date;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTaskSign(sign_date);
    }
}
