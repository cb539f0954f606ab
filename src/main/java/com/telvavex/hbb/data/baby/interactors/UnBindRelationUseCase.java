/*
 * Wraps BabyRepo.unBindReleation as a BaseUseCase; the UnBindRelationParam set in the constructor
 * is sent on each build.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;

import rx.Observable;

public class UnBindRelationUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private UnBindRelationParam mParam;

    public UnBindRelationUseCase(BabyRepo mRepo, UnBindRelationParam mParams) {
        this.mRepo = mRepo;
        this.mParam = mParams;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.unBindReleation(mParam);
    }

}
