/*
 * Wraps BabyRepo.createShortUrl as a BaseUseCase, turning the InvitationLinkParam given at
 * construction into a short-URL request.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;

import rx.Observable;

public class ShortUrlCreateUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private InvitationLinkParam mParam;

    public ShortUrlCreateUseCase(BabyRepo repo, InvitationLinkParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.createShortUrl(mParam);
    }
}
