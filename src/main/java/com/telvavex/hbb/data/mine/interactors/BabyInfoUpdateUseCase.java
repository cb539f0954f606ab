/*
 * Use case for updating baby info: the constructor captures the repository and update parameter,
 * and buildUseCaseObservable returns updateBabyInfo's stream for that parameter without
 * transforming it.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;

import rx.Observable;

public class BabyInfoUpdateUseCase extends BaseUseCase {
    private MineRepo mRepo;
    private BabyInfoUpdateParam mParam;

    public BabyInfoUpdateUseCase(MineRepo repo, BabyInfoUpdateParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.updateBabyInfo(mParam);
    }
}
