/*
 * Holds a contact record request and, each time BaseUseCase builds its observable, returns
 * addRecord from a new ContactRepositoryImpl for that request.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;
import com.app.data.homecontact.requestentity.ContactRecordParam;

import rx.Observable;

public class AddRecordUseCase extends BaseUseCase {

    private ContactRecordParam param;

    public AddRecordUseCase(ContactRecordParam param){
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return  (new ContactRepositoryImpl()).addRecord(param);
    }
}
