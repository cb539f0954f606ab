/*
 * Wraps the status update for one activity as a use case. The observable comes straight from
 * TeachingRepo.updateFamilyActivityStatus with the id stored at construction.
 */
package com.telvavex.hbb.data.teaching.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

public class FamilyActivityStatusUpdateUseCase extends BaseUseCase {
    private String activity_id;
    private TeachingRepo mRepo;

    public FamilyActivityStatusUpdateUseCase(TeachingRepo repo, String activity_id) {
        this.mRepo = repo;
        this.activity_id = activity_id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updateFamilyActivityStatus(activity_id);
    }
}
