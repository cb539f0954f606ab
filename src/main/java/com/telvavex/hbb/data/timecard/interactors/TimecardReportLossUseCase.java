/*
 * Wraps the repository's report-loss request for one card. Nothing is sent until the built
 * Observable is subscribed, and unlike unbinding, a successful reply leaves the local card table
 * unchanged.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

public class TimecardReportLossUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private TimecardOptParam mParam;

    public TimecardReportLossUseCase(TimecardRepo repo, TimecardOptParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.reportLoss(mParam);
    }
}
