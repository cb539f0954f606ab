/*
 * Supplies the attendance-record stream from CheckinRepositoryImpl as this use case's observable.
 */
package com.app.data.checkin.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.checkin.repository.CheckinRepository;
import com.app.data.checkin.repository.CheckinRepositoryImpl;

import rx.Observable;

public class GetCheckinRecordUseCase extends BaseUseCase {

    private CheckinRepository repo;

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build creates a new repository and replaces the one previously held in repo.
        repo = new CheckinRepositoryImpl();
        return repo.getCheckinRecord();
    }
}
