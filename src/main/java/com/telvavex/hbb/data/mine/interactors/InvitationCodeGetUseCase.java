/*
 * Use case with no parameters: the repository from the constructor supplies its getInvitationCode
 * stream, which buildUseCaseObservable returns unchanged.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

public class InvitationCodeGetUseCase extends BaseUseCase {
    private MineRepo mRepo;

    public InvitationCodeGetUseCase(MineRepo repo) {
        mRepo = repo;
    }

    @Override protected Observable buildUseCaseObservable() {
        return mRepo.getInvitationCode();
    }
}
