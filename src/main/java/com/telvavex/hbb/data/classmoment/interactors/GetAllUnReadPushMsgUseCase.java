/*
 * Fetches all unread push messages from the injected PushMessageRepo; the repo must be non-null,
 * since buildUseCaseObservable calls it directly.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class GetAllUnReadPushMsgUseCase extends BaseUseCase {

    PushMessageRepo mRepo;

    public GetAllUnReadPushMsgUseCase(PushMessageRepo mRepo) {
        this.mRepo = mRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllUnReadPushMsg();
    }
}
