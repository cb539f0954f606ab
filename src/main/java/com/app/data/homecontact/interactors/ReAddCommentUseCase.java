/*
 * Holds a long id and, each time BaseUseCase builds its observable, passes it to reAddComment on a
 * new ContactRepositoryImpl.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.ContactRepositoryImpl;

import rx.Observable;

public class ReAddCommentUseCase extends BaseUseCase {

    private long nativeTempId;
    public ReAddCommentUseCase(long id){
        this.nativeTempId = id;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return (new ContactRepositoryImpl()).reAddComment(nativeTempId);
    }
}
