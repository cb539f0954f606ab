/*
 * Holds a record id string and, each time BaseUseCase builds its observable, passes it to
 * deleteRecord on a new ContactRepositoryImpl.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;

import rx.Observable;

public class DeleteRecordUseCase extends BaseUseCase {

    private String recordId;
    public DeleteRecordUseCase(String recordId){
        this.recordId = recordId;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return (new ContactRepositoryImpl()).deleteRecord(recordId);
    }
}
