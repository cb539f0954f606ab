/*
 * Wraps a HomeAggregationRepo and a NotificationConfirmParam supplied at construction, and builds
 * its observable from the repository's confirmReceipts call.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;

import rx.Observable;

public class NotificationConfirmUseCase extends BaseUseCase {

    private HomeAggregationRepo   mRepo;
    private NotificationConfirmParam mParam;

    public NotificationConfirmUseCase(HomeAggregationRepo homeAggregationRepo, NotificationConfirmParam param) {

        mRepo = homeAggregationRepo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build passes the same stored NotificationConfirmParam to the repository.
        return mRepo.confirmReceipts(mParam);
    }


}
