/*
 * Gives a student's family members either from local storage or from the network, picked by
 * mDataFrom at construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class FamilyMemberUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private String student_id;
    private int mDataFrom;

    public FamilyMemberUseCase(BabyRepo mRepo, String student_id, int mDataFrom) {
        this.mRepo = mRepo;
        this.student_id = student_id;
        this.mDataFrom = mDataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // 1: local data, otherwise network
        if (mDataFrom == 1) {
            return mRepo.getFamilyMembersL(student_id);
        } else {
            return mRepo.getFamilyMembersN(student_id);
        }
    }
}
