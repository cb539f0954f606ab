/*
 * Sends a reward request through the repository, passing the RewardsTeacherParam given at
 * construction to rewardsTeacher when the Observable is built.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;

import rx.Observable;

/**
 * @describe 奖励学生
 */

public class RewardsTeacherUseCase extends BaseUseCase {

    private IntegralRepo mRepo;
    /**
     * Held by reference, so the repository receives this same object and sees any changes made to
     * it before the build.
     */
    private RewardsTeacherParam mParam;

    public RewardsTeacherUseCase(IntegralRepo repo, RewardsTeacherParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.rewardsTeacher(mParam);
    }
}
