/*
 * Use case for cancelling an invitation: it keeps the repository and cancel parameter from the
 * constructor and returns the repository's cancelInvitation stream for that parameter.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;

import rx.Observable;

public class CancelInvitationUseCase extends BaseUseCase {
    private MineRepo mRepo;
    private CancelInvitationParam mParam;

    public CancelInvitationUseCase(MineRepo repo, CancelInvitationParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.cancelInvitation(mParam);
    }
}
