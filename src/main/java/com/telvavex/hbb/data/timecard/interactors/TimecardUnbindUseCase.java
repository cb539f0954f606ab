/*
 * Wraps the repository's unbind request. Once subscribed, a successful server reply also deletes
 * the card with the same card number from the local database.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

public class TimecardUnbindUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private TimecardOptParam mParam;

    public TimecardUnbindUseCase(TimecardRepo repo, TimecardOptParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.unBind(mParam);
    }
}
