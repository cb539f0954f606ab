/*
 * Gives a class's statistics either from local storage or from the network, chosen by mDataFrom at
 * construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class ClassStatisticsUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private String school_id;
    private String class_id;
    /**
     * Source selector read only in buildUseCaseObservable.
     */
    private int mDataFrom;

    public ClassStatisticsUseCase(BabyRepo mRepo, String school_id, String class_id, int mDataFrom) {
        this.mRepo = mRepo;
        this.school_id = school_id;
        this.class_id = class_id;
        this.mDataFrom = mDataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // 1: local data, otherwise network
        if (mDataFrom == 1) {
            return mRepo.getClassStatisticsL(school_id, class_id);
        } else {
            return mRepo.getClassStatisticsN(school_id, class_id);
        }
    }
}
