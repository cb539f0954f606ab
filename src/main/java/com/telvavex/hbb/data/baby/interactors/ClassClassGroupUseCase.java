/*
 * Wraps BabyRepo.getClassGroupDatas as a BaseUseCase; the ClassGroupListParam set in the
 * constructor is handed over on each build.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;

import rx.Observable;

public class ClassClassGroupUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private ClassGroupListParam mParam;

    public ClassClassGroupUseCase(BabyRepo mRepo, ClassGroupListParam mParam) {
        this.mRepo = mRepo;
        this.mParam = mParam;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getClassGroupDatas(mParam);
    }
}
