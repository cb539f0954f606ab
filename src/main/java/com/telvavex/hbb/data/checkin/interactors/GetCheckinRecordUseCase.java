/*
 * Gives BaseUseCase its check-in record stream by building a CheckinRepositoryImpl and returning
 * its getCheckinRecord observable.
 */
package com.telvavex.hbb.data.checkin.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.checkin.repository.CheckinRepository;
import com.telvavex.hbb.data.checkin.repository.CheckinRepositoryImpl;

import rx.Observable;

public class GetCheckinRecordUseCase extends BaseUseCase{

    private CheckinRepository repo;
    @Override
    protected Observable buildUseCaseObservable() {
        // Each build makes a new repository and overwrites repo, so nothing is shared between
        // builds.
        repo = new CheckinRepositoryImpl();
        return repo.getCheckinRecord();
    }
}
