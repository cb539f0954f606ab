/*
 * Returns the Observable of all unread push messages from a push message repository that the
 * caller supplies, so the data source can be swapped.
 */
package com.app.data.classmoment.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class GetAllUnReadPushMsgUseCase extends BaseUseCase {

    PushMessageRepo mRepo;

    public GetAllUnReadPushMsgUseCase(PushMessageRepo PushMessageRepoImpl) {
        this.mRepo = PushMessageRepoImpl;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAllUnReadPushMsg();
    }
}
