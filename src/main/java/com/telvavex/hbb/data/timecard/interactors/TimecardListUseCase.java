/*
 * Chooses where the timecard list comes from, using a flag fixed at construction, and hands the
 * request to the matching repository read. Both reads emit the card list, or an EmptyException
 * error when there are no cards. The network read also saves the fetched cards locally, so a later
 * local read can return them.
 */
package com.telvavex.hbb.data.timecard.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.timecard.repository.TimecardRepo;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;

import rx.Observable;

public class TimecardListUseCase extends BaseUseCase {

    private TimecardRepo mRepo;
    private TimecardListParam mParam;
    private int mDataForm;

    public TimecardListUseCase(TimecardRepo repo, int dataForm, TimecardListParam param) {
        mRepo = repo;
        mDataForm = dataForm;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // 1 reads from the local database, anything else from the network
        if (mDataForm == 1) {
            return mRepo.getTimecardDataL(mParam);
        } else {
            return mRepo.getTimecardDataN(mParam);
        }

    }
}
