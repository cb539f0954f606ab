/*
 * Use case with no parameters that returns the repository's getMineBabyList stream as its
 * observable.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

public class MineBabyListUseCase extends BaseUseCase {
    private MineRepo mRepo;

    public MineBabyListUseCase(MineRepo repo) {
        mRepo = repo;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.getMineBabyList();
    }
}
