/*
 * Holds a tag request and, each time BaseUseCase builds its observable, returns updateTag from a
 * new TagRepositoryImpl for that request.
 */
package com.app.data.homecontact.interactors;

import com.app.cmandroid.commondata.interactors.BaseUseCase;
import com.app.data.homecontact.repository.impl.TagRepositoryImpl;
import com.app.data.homecontact.requestentity.TagParam;

import rx.Observable;

public class UpdateTagUseCase extends BaseUseCase {

    private TagParam param;
    public UpdateTagUseCase(TagParam param){
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return (new TagRepositoryImpl()).updateTag(param);
    }
}
