/*
 * Wraps BabyRepo.acceptInvitation as a BaseUseCase: the repository and param are fixed at
 * construction, and each build passes that same param.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;

import rx.Observable;

public class AcceptInvitationUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private AcceptInvitationParam mParam;

    public AcceptInvitationUseCase(BabyRepo repo, AcceptInvitationParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The stored param reference is passed as is, so changes made to it before the build reach
        // the repository call.
        return mRepo.acceptInvitation(mParam);
    }
}
