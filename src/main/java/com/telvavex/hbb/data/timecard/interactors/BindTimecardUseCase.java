/*
 * Builds the bind-card request as an Observable by passing the request fixed at construction to
 * the repository's bindTimecard. The server call and local insert run only once that Observable is
 * subscribed.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;

import rx.Observable;

public class BindTimecardUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private BindTimecardParam mParam;

    public BindTimecardUseCase(TimecardRepo repo, BindTimecardParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.bindTimecard(mParam);
    }
}
