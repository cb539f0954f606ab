/*
 * Wraps BabyRepo.taskSign, passing the sign_date string given at construction unchanged to the
 * repository.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class TaskSignPostUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private String sign_date;
    public TaskSignPostUseCase(BabyRepo repo ,String sign_date){
        this.mRepo=repo;
        this.sign_date=sign_date;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.taskSign(sign_date);
    }
}
